/*
 * Carries the mobile and password of one registration to ApiClient and turns its three outcomes
 * into TokenCallback calls. Only a success reply with code "1" reaches onToken; every other path
 * ends in onFailure or onError.
 */
package app.ui;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/** Registers a customer (kingdom.kfat.set_cust_register_cmb_app); the reply carries the login name. */
public final class RegisterRequest extends ApiClient {
    public String mobile;
    public String password;
    private AdvLoader.TokenCallback callback;

    public RegisterRequest(Context context, String mobile, String password, AdvLoader.TokenCallback callback) {
        this.context = context;
        this.mobile = mobile;
        this.password = password;
        this.callback = callback;
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject payload) {
        // A success reply with any other code, null included, is a business failure and goes to
        // onFailure with the server's message.
        if (!"1".equals(code)) {
            callback.onFailure(code, message);
            return;
        }
        JSONArray items = payload.optJSONArray("items");
        // The login name comes from the first element of "items". A missing or empty array gives
        // onToken(null), and a missing "loginname" key also gives null. A first element that is
        // not an object makes optJSONObject return null, so the optString call throws.
        callback.onToken(items == null || items.length() == 0 ? null : items.optJSONObject(0).optString("loginname", null));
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
