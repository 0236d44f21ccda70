/*
 * Turns AdvLoader outcomes into messages for SettingPayPasswordFragment's handler. Code "401"
 * sends 1004 and success sends 2002; any other failure, and every error, passes its message to
 * sendHandlerMessage.
 */
package app.ui;

public final class NetworkCallback implements AdvLoader.SimpleCallback {
    private SettingPayPasswordFragment controller;

    NetworkCallback(SettingPayPasswordFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onFailure(String code, String message) {
        // Only the exact string "401" takes this path; a null code falls through to the message
        // path.
        if ("401".equals(code)) {
            this.controller.messageHandler.sendEmptyMessage(1004);
            return;
        }
        SettingPayPasswordFragment.sendHandlerMessage(this.controller, message);
    }

    @Override
    public final void onSuccess() {
        this.controller.messageHandler.sendEmptyMessage(2002);
    }

    @Override
    public final void onError(String message) {
        SettingPayPasswordFragment.sendHandlerMessage(this.controller, message);
    }
}
