/*
 * Turns withdrawal outcomes into work on a WithdrawDepositFragment: messages are shown through its
 * sendResultMessage helper, and the re-login and retry paths post message ids to its handler.
 */
package app.ui;

public final class WithdrawResultCallback implements AdvLoader.FailCallback {

    private WithdrawDepositFragment owner;

    WithdrawResultCallback(WithdrawDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(String code, String message) {
        // Result codes are compared as strings. "401" starts the re-login path through message
        // 1004, and any other code shows the message.
        if ("401".equals(code)) {
            owner.handler.sendEmptyMessage(1004);
        } else {
            WithdrawDepositFragment.sendResultMessage(owner, message);
        }
    }

    @Override
    public final void onError(String message) {
        // An error carries no code, so it always shows its message and never starts the re-login
        // path.
        WithdrawDepositFragment.sendResultMessage(owner, message);
    }

    @Override
    public final void onRetry() {
        // A retry posts 2000, which closes the dialog and notifies the host activity.
        owner.handler.sendEmptyMessage(2000);
    }
}
