/*
 * Turns AdvLoader outcomes into messages for GesturePasswordActivity's handler. Code "401" sends
 * 2002 and success sends 2000; any other failure, and every error, passes its message to
 * sendHandlerMessage.
 */
package app.ui;

final class LoginResponseCallback implements AdvLoader.SimpleCallback {
    private GesturePasswordActivity activity;

    LoginResponseCallback(GesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String code, String message) {
        // The code is compared as a string, so only exactly "401" takes this path; null does not.
        if ("401".equals(code)) {
            this.activity.handler.sendEmptyMessage(2002);
            return;
        }
        GesturePasswordActivity.sendHandlerMessage(this.activity, message);
    }

    @Override
    public final void onSuccess() {
        this.activity.handler.sendEmptyMessage(2000);
    }

    @Override
    public final void onError(String message) {
        GesturePasswordActivity.sendHandlerMessage(this.activity, message);
    }
}
