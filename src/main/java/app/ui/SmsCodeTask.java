/*
 * Verifies an SMS code for a mobile number through an ApiClient request and reports the outcome to
 * an AdvLoader.SimpleCallback. verify() builds and sends the request. Result code "1" means
 * success, and any other code, failure or error is forwarded with its details.
 */
package app.ui;

import android.content.Context;

import java.util.TreeMap;

import org.json.JSONObject;

public final class SmsCodeTask extends ApiClient {
    private String mobile;
    private String msgCode;
    private boolean deleteFlagEnabled;
    private AdvLoader.SimpleCallback listener;

    public SmsCodeTask(Context context, String mobile, String msgCode, boolean deleteFlagEnabled, AdvLoader.SimpleCallback resultCallback) {
        this.context = context;
        this.mobile = mobile;
        this.msgCode = msgCode;
        this.deleteFlagEnabled = deleteFlagEnabled;
        this.listener = resultCallback;
    }

    public final void verify() {
        TreeMap hashMap = new TreeMap();
        hashMap.put("mobile", this.mobile);
        hashMap.put("msgcode", this.msgCode);
        // deleteFlag is sent as "0" only when deleteFlagEnabled is false; when it is true, the key
        // is omitted entirely.
        if (!this.deleteFlagEnabled) {
            hashMap.put("deleteFlag", "0");
        }
        request("kingdom.kfat.set_verify_msgcode_byPhone", "V2.0", hashMap);
    }

    @Override
    protected final void onSuccess(String str, String str2, JSONObject jsonObject) {
        // A null listener drops every outcome without notice.
        if (this.listener != null) {
            if ("1".equals(str)) {
                this.listener.onSuccess();
            } else {
                this.listener.onFailure(str, str2);
            }
        }
    }

    @Override
    protected final void onFailure(String str, String str2) {
        if (this.listener != null) {
            this.listener.onFailure(str, str2);
        }
    }

    @Override
    protected final void onError(String error) {
        if (this.listener != null) {
            this.listener.onError(error);
        }
    }
}
