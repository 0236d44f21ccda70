/*
 * Asks the server whether a mobile number is unique and reports the answer to an
 * AdvLoader.ErrorCallback. check() sends the request, and the ApiClient hooks forward the result,
 * failure or error to the callback, which may be null.
 */
package app.ui;

import android.content.Context;

import java.util.TreeMap;

import org.json.JSONObject;

public final class MobileUniqueTask extends ApiClient {
    private String mobile;
    private AdvLoader.ErrorCallback callback;

    public MobileUniqueTask(Context context, String mobile, AdvLoader.ErrorCallback errorCallback) {
        this.context = context;
        this.mobile = mobile;
        this.callback = errorCallback;
    }

    public final void check() {
        // Parameters go into a TreeMap, which keeps them ordered by key.
        TreeMap params = new TreeMap();
        params.put("mobile", this.mobile);
        request("kingdom.kfat.set_bex_check_mobileunique", "V2.0", params);
    }

    @Override
    protected final void onSuccess(String flag, String msg, JSONObject jsonObject) {
        // The flag and msg arguments are not used here. The answer is read from the response
        // body's "flag" int and "msg" string and passed to the two-argument onError. If either key
        // is missing or has the wrong type, the exception is swallowed and the callback gets
        // nothing.
        if (this.callback != null) {
            try {
                int resultFlag = jsonObject.getInt("flag");
                String resultMsg = jsonObject.getString("msg");
                this.callback.onError(resultFlag, resultMsg);
            } catch (Exception e) {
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
    protected final void onError(String error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }
}
