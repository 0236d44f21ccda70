/*
 * Relays the outcome of a message-code check to RegisterFragment. Success tracks a fixed label and
 * sends 1002 to its handler; failure and error both track the message and post it with code 1005.
 */
package app.ui;

final class VerifyCodeCallback implements AdvLoader.SimpleCallback {
    private RegisterFragment owner;

    VerifyCodeCallback(RegisterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(String code, String message) {
        RegisterFragment.postMessage(owner, 1005, message);
        owner.trackEvent("verifyMsgCode", message);
    }

    @Override
    public final void onSuccess() {
        owner.trackEvent("verifyMsgCode", "verifyMsgCodeSucceed");
        owner.handler.sendEmptyMessage(1002);
    }

    @Override
    public final void onError(String message) {
        owner.trackEvent("verifyMsgCode", message);
        RegisterFragment.postMessage(owner, 1005, message);
    }
}
