/*
 * Adapts ApiClient's reply callbacks to a StatusListener, passing a status of "1" on to onSuccess
 * and every other outcome on to onFailure or onError. The public fields hold the request's url,
 * title, tag and body for ApiClient to use. When the listener is null, every callback returns
 * without effect.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class ApiCallbackWithParams extends ApiClient {

    public String url;
    public String title;
    public String tag;
    public String body;
    private StatusListener listener;

    public ApiCallbackWithParams(Context context, String url, String title, String tag, String body, StatusListener listener) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.tag = tag;
        this.body = body;
        this.listener = listener;
    }


    @Override
    protected final void onSuccess(String status, String error, JSONObject object) {
        if (this.listener == null)
            return;
        // The status string, not the error text, decides the result: a status of "1" gives
        // onSuccess, and anything else, including null, gives onFailure.
        if ("1".equals(status)) {
            this.listener.onSuccess();
        } else {
            this.listener.onFailure(status, error);
        }
    }

    @Override
    protected final void onFailure(String status, String error) {
        if (this.listener == null)
            return;
        this.listener.onFailure(status, error);

    }

    @Override
    protected final void onError(String error) {
        if (this.listener == null)
            return;
        this.listener.onError(error);
    }
}
