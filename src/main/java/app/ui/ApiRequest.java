/*
 * Keeps a title, URL and data string and passes each outcome of the ApiClient call to a
 * ResponseListener. A success callback counts as done only when the message equals "1"; any other
 * message goes to onFailure with the raw response. Failures and errors are forwarded as they are.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class ApiRequest extends ApiClient {
    public String title;
    public String url;
    public String data;
    private ResponseListener listener;

    public ApiRequest(Context context, String actionbarTitle, String url, String data, ResponseListener listener) {
        this.context = context;
        this.title = actionbarTitle;
        this.url = url;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected final void onSuccess(String message, String strResponse, JSONObject responseBody) {
        // With no listener, each outcome is dropped without notice.
        if (this.listener != null) {
            // The constant comes first so a null message cannot throw; a null message is reported
            // as a failure.
            if ("1".equals(message)) {
                this.listener.onDone();
            } else {
                this.listener.onFailure(message, strResponse);
            }
        }
    }

    @Override
    protected final void onFailure(String message, String strResponse) {
        if (this.listener != null) {
            this.listener.onFailure(message, strResponse);
        }
    }

    @Override
    protected final void onError(String error) {
        if (this.listener != null) {
            this.listener.onError(error);
        }
    }
}
