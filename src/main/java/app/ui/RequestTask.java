package app.ui;

import android.content.Context;

import org.json.JSONObject;

import java.util.TreeMap;

/** Sends an SMS code to the mobile (kingdom.kfat.set_send_msgcode). */
final class RequestTask extends ApiClient {
    private String mobile;
    private AdvLoader.SimpleCallback callback;

    RequestTask(Context context, String mobile, AdvLoader.SimpleCallback callback) {
        this.context = context;
        this.mobile = mobile;
        this.callback = callback;
    }

    final void execute() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", mobile);
        request("kingdom.kfat.set_send_msgcode", "V2.0", map);
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject payload) {
        if ("1".equals(code)) {
            callback.onSuccess();
        } else {
            callback.onFailure(code, message);
        }
    }

    @Override
    protected final void onFailure(String code, String message) {
        callback.onFailure(code, message);
    }

    @Override
    protected final void onError(String message) {
        callback.onError(message);
    }
}
