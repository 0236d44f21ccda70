/*
 * Sends a kfat request that sets the server verify password for a login name and reports the
 * result to an optional SimpleCallback. The call starts in getHost, and ApiClient's onSuccess,
 * onFailure and onError then map the reply onto the listener.
 */
package app.ui;

import java.util.TreeMap;

import org.json.JSONObject;

public final class SetVerifyRequest extends ApiClient {

    private BaseFragmentActivity activity;

    private String loginName;

    private String verifyPassword;

    private AdvLoader.SimpleCallback listener;

    public SetVerifyRequest(BaseFragmentActivity session, String loginName, String secretPasswd, AdvLoader.SimpleCallback listener) {
        activity = session;
        this.loginName = loginName;
        verifyPassword = secretPasswd;
        this.listener = listener;
    }

    /**
     * Builds the sorted loginname and verify_password parameters and starts the request. No
     * callback fires until this is called.
     */
    public void getHost() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("loginname", loginName);
        params.put("verify_password", verifyPassword);
        request("kingdom.kfat.set_server_verifiy", "", params);
    }

    @Override
    protected void onSuccess(String status, String message, JSONObject data) {
        // A null listener means the reply is silently dropped, here and in both hooks below.
        if(listener == null) {
            return;
        }
        // A reply that reaches onSuccess still counts as success only when its status is "1". Any
        // other status goes to onFailure with its status and message.
        if("1".equals(status)) {
            listener.onSuccess();
        } else {
            listener.onFailure(status, message);
        }
    }

    @Override
    protected void onFailure(String status, String message) {
        if(listener == null) {
            return;
        }
        listener.onFailure(status, message);
    }

    @Override
    protected void onError(String cause) {
        if(listener == null) {
            return;
        }
        listener.onError(cause);
    }

}
