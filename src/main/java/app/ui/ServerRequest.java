package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class ServerRequest extends ApiClient {
    public String url;
    public String params;
    private ApiErrorListener callback;

    public ServerRequest(Context context, String url2, String params2, ApiErrorListener callback2) {
        this.context = context;
        this.url = url2;
        this.params = params2;
        this.callback = callback2;
    }

    @Override
    protected final void onSuccess(String response, String s2, JSONObject obj) {
        if (this.callback != null) {
            if ("1".equals(response)) {
                this.callback.onSuccess();
            } else {
                this.callback.onFailure(response, s2);
            }
        }
    }

    @Override
    protected final void onFailure(String response, String s2) {
        if (this.callback != null) {
            this.callback.onFailure(response, s2);
        }
    }

    @Override
    protected final void onError(String tip) {
        if (this.callback != null) {
            this.callback.onError(tip);
        }
    }

}
