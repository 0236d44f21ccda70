/*
 * ApiClient subclass that stores a url and params and reduces the three response outcomes to
 * ApiErrorListener calls. A response counts as success only when its flag is "1"; any other flag
 * goes to onFailure with the flag and message. Each outcome is dropped when callback is null.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class ServerRequest extends ApiClient {
    public String url;
    public String params;
    private ApiErrorListener callback;

    public ServerRequest(Context context, String url, String params, ApiErrorListener callback) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected final void onSuccess(String flag, String msg, JSONObject json) {
        if (this.callback != null) {
            // Example: flag "0" with msg "x" arrives here but is passed on as onFailure("0", "x");
            // the JSON body is not passed on in either case.
            if ("1".equals(flag)) {
                this.callback.onSuccess();
            } else {
                this.callback.onFailure(flag, msg);
            }
        }
    }

    @Override
    protected final void onFailure(String flag, String msg) {
        if (this.callback != null) {
            this.callback.onFailure(flag, msg);
        }
    }

    @Override
    protected final void onError(String msg) {
        if (this.callback != null) {
            this.callback.onError(msg);
        }
    }

}
