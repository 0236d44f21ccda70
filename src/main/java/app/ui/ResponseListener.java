/*
 * Passes AdvLoader.DoneCallback results on to a SettingLoginPasswordFragment. Failures and errors
 * both go to postError with the message, and success sends message 2000 to the fragment's handler.
 */
package app.ui;

public final class ResponseListener implements AdvLoader.DoneCallback {
    private SettingLoginPasswordFragment owner;

    ResponseListener(SettingLoginPasswordFragment owner) {
        this.owner = owner;
    }

    @Override // app.ui.AdvLoader.DoneCallback
    public final void onFailure(String code, String msg) {
        // The failure code is dropped; only the message reaches the fragment.
        SettingLoginPasswordFragment.postError(this.owner, msg);
    }

    @Override // app.ui.AdvLoader.DoneCallback
    public final void onDone() {
        this.owner.handler.sendEmptyMessage(2000);
    }

    @Override // app.ui.AdvLoader.DoneCallback
    public final void onError(String msg) {
        SettingLoginPasswordFragment.postError(this.owner, msg);
    }
}
