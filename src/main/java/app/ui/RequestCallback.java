/*
 * ApiClient callback that reduces a response to success or failure for a RequestListener and
 * ignores the response data. Result code "1" calls onSuccess with no payload. Any other code, like
 * a transport failure, becomes onFailure with its code and message, and errors pass through
 * unchanged. With no listener, all three outcomes are dropped.
 */
package app.ui;

import org.json.JSONObject;

public final class RequestCallback extends ApiClient {
    private RequestListener listener;
    public String requestId;

    public RequestCallback(BaseActivity context, String requestId, RequestListener listener) {
        this.context = context;
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    protected final void onSuccess(String resultCode, String resultMessage, JSONObject data) {
        if (this.listener == null) {
            return;
        }
        if ("1".equals(resultCode)) {
            this.listener.onSuccess();
        } else {
            this.listener.onFailure(resultCode, resultMessage);
        }
    }

    @Override
    protected final void onFailure(String code, String message) {
        if (this.listener == null) {
            return;
        }
        this.listener.onFailure(code, message);
    }

    @Override
    protected final void onError(String error) {
        if (this.listener == null) {
            return;
        }
        this.listener.onError(error);
    }
}
