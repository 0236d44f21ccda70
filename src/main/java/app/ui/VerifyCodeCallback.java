package app.ui;

final class VerifyCodeCallback implements ViewCallbacks.ResultCallback {
    private DialogPanel owner;

    VerifyCodeCallback(DialogPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(String code, String message) {
        DialogPanel.access$3100(owner, 1005, message);
        owner.trackEvent("verifyMsgCode", message);
    }

    @Override
    public final void onVerifySucceed() {
        owner.trackEvent("verifyMsgCode", "verifyMsgCodeSucceed");
        owner.handler.sendEmptyMessage(1002);
    }

    @Override
    public final void onError(String message) {
        owner.trackEvent("verifyMsgCode", message);
        DialogPanel.access$3100(owner, 1005, message);
    }
}
