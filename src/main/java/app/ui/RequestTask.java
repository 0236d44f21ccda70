package app.ui;

import android.content.Context;

import org.json.JSONObject;

import java.util.TreeMap;

/**
 * 向手机号发送短信验证码
 */
public final class RequestTask extends ApiClient {
    public String mobile;
    private AdvLoader.SimpleCallback listener;

    public RequestTask(Context context, String mobile, AdvLoader.SimpleCallback listener) {
        this.context = context;
        this.mobile = mobile;
        this.listener = listener;
    }

    public final void execute() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        request("kingdom.kfat.set_send_msgcode_byPhone", "V2.0", params);
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject data) {
        if (listener == null) {
            return;
        }
        if ("1".equals(code)) {
            listener.onSuccess();
        } else {
            listener.onFailure(code, message);
        }
    }

    @Override
    protected final void onFailure(String code, String message) {
        if (listener != null) {
            listener.onFailure(code, message);
        }
    }

    @Override
    protected final void onError(String message) {
        if (listener != null) {
            listener.onError(message);
        }
    }
}
