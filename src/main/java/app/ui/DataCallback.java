/*
 * Turns AdvLoader results into messages for the host fragment. A failure with code 401 sends 1004
 * to its messageHandler and finishing sends 5002. Other failures and errors pass their message
 * text to PrivilegeFragment.sendMessage.
 */
package app.ui;

public final class DataCallback implements AdvLoader.FinishCallback {
    private PrivilegeFragment host;

    DataCallback(PrivilegeFragment hostActivity) {
        host = hostActivity;
    }

    @Override
    public final void onFailure(String code, String message) {
        // Comparing from the literal keeps a null code on the else branch.
        if ("401".equals(code)) {
            host.messageHandler.sendEmptyMessage(1004);
        } else {
            PrivilegeFragment.sendMessage(host, message);
        }
    }

    @Override
    public final void onFinish() {
        host.messageHandler.sendEmptyMessage(5002);
    }

    @Override
    public final void onError(String message) {
        PrivilegeFragment.sendMessage(host, message);
    }
}
