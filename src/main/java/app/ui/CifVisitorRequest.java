/*
 * Asks ApiClient for the logged-in customer's visitor flag and passes the flag string to a
 * MessageCallback, or reports the failure or error.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

/**
 * The visitor flag of the logged-in customer (kingdom.kfat.get_cif_is_visitor): "1" means a
 * visitor without an opened account.
 */
public final class CifVisitorRequest extends ApiClient {
    private AdvLoader.MessageCallback callback;

    public CifVisitorRequest(Context context, AdvLoader.MessageCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject payload) {
        if ("1".equals(code)) {
            // Only the first item's "isvisitor" value is passed on. optString gives an empty
            // string when that key is absent.
            callback.onMessage(payload.optJSONArray("items").optJSONObject(0).optString("isvisitor"));
        } else {
            // Any code other than "1", including null, is treated as a failure.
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
