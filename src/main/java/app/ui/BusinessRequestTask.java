package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class BusinessRequestTask extends ApiClient {
    private RequestCallbacks callback2;
    /**
     * Public because PersonInfoActivity.setCustomerPhoto reads it into the request parameters.
     */
    public String businessId;

    public BusinessRequestTask(Context context2, String businessId2, RequestCallbacks requestCallbacks) {
        this.context = context2;
        this.callback2 = requestCallbacks;
        this.businessId = businessId2;
    }

    @Override
    protected final void onSuccess(String str, String str2, JSONObject jsonObject) {
        if (this.callback2 != null) {
            StringBuilder sb = new StringBuilder("jsonObject: ");
            sb.append(jsonObject);
            // Only code "1" counts as completed. Other codes reach onFailure with the server
            // message.
            if ("1".equals(str)) {
                this.callback2.onComplete();
            } else {
                this.callback2.onFailure(str, str2);
            }
        }
    }

    @Override
    protected final void onFailure(String str, String str2) {
        if (this.callback2 != null) {
            this.callback2.onFailure(str, str2);
        }
    }

    @Override
    protected final void onError(String error) {
        if (this.callback2 != null) {
            this.callback2.onError(error);
        }
    }
}
