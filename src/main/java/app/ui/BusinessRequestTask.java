/*
 * Receives the outcome of an ApiClient request made for a business id and forwards it to a
 * RequestCallbacks listener. The caller builds the parameters and calls request itself, as
 * PersonInfoActivity.setCustomerPhoto does with the public businessId.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class BusinessRequestTask extends ApiClient {
    private RequestCallbacks callback;
    public String businessId;

    public BusinessRequestTask(Context context, String businessId, RequestCallbacks requestCallbacks) {
        this.context = context;
        this.callback = requestCallbacks;
        this.businessId = businessId;
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject jsonObject) {
        if (this.callback != null) {
            // Only result code "1" counts as completion; any other code reaching onSuccess is
            // reported as a failure, together with its message.
            if ("1".equals(code)) {
                this.callback.onComplete();
            } else {
                this.callback.onFailure(code, message);
            }
        }
    }

    @Override
    protected final void onFailure(String code, String message) {
        if (this.callback != null) {
            this.callback.onFailure(code, message);
        }
    }

    @Override
    protected final void onError(String error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }
}
