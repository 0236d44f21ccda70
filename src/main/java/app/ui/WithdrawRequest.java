/*
 * Carries one withdrawal's name, token, user id and channel as public fields, and turns
 * ApiClient's three outcome hooks into calls on a WithdrawResultCallback. A success reply with
 * respCode "1" becomes onRetry. Every other success, and every failure, reaches onFailure with the
 * server's code and message. An error passes only its message to onError.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

/**
 * Reports request outcomes to listener, and a null listener turns every callback into a no-op.
 */
public final class WithdrawRequest extends ApiClient {
    public String channel;
    private WithdrawResultCallback listener;
    public String name;
    public String token;
    public String userId;

    public WithdrawRequest(Context context, String name, String token,
            String userId, String channel, WithdrawResultCallback callback) {
        // context is not declared here; it is the field inherited from ApiClient, set after the
        // implicit no-argument super constructor has run.
        this.context = context;
        this.name = name;
        this.token = token;
        this.userId = userId;
        this.channel = channel;
        this.listener = callback;
    }

    @Override
	protected final void onSuccess(String respCode, String respMsg, JSONObject data) {
        if (this.listener == null) {
            return;
        }
        // Only respCode "1" calls onRetry; any other code, even here in onSuccess, goes to
        // onFailure with the server's code and message.
        if ("1".equals(respCode)) {
            this.listener.onRetry();
        } else {
            this.listener.onFailure(respCode, respMsg);
        }
    }

    @Override
	protected final void onFailure(String respCode, String respMsg) {
        if (this.listener == null) {
            return;
        }
        this.listener.onFailure(respCode, respMsg);
    }

    @Override
	protected final void onError(String respMsg) {
        if (this.listener == null) {
            return;
        }
        this.listener.onError(respMsg);
    }
}
