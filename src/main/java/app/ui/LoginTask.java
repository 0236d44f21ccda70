/*
 * Sends the gesture login and turns the reply into one of three callback outcomes. Code "1" calls
 * onRefresh. Any other code, or a transport failure, calls onFailure. Errors call onError.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

import java.util.TreeMap;

/**
 * Gesture login (kingdom.kfat.get_cust_gesture_login): the login name and the drawn pattern, sent
 * encrypted like the password login.
 */
final class LoginTask extends ApiClient {
    private String loginName;
    private String pattern;
    private AdvLoader.RefreshCallback callback;

    LoginTask(Context context, String loginName, String pattern, AdvLoader.RefreshCallback callback) {
        this.context = context;
        this.loginName = loginName;
        this.pattern = pattern;
        this.callback = callback;
    }

    final void execute() {
        // A TreeMap keeps the parameters in key order, so loginname comes before verify_password,
        // before the common fields are added and the map is flattened to a string.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("loginname", loginName);
        params.put("verify_password", pattern);
        TreeMap<String, String> envelope = buildParams("kingdom.kfat.get_cust_gesture_login", "",
                StringUtils.mapToString(addCommonParams(params)));
        post(encryptParams(envelope));
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject payload) {
        // Only "1" counts as success. A reply with any other code, including null, goes to
        // onFailure with the server's code and message.
        if ("1".equals(code)) {
            callback.onRefresh();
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
