/*
 * Handles the message codes of VerifyBankcardFragment. Every code except 1000 closes a showing
 * loading dialog first, so each result leaves no spinner behind.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Message codes: 1000 starts the request, 1001 returns to the host page, 1002 shows the String in
 * msg.obj, and 1004 asks for login. Other codes are ignored.
 */
final class VerifyBankcardHandler extends Handler {
    private VerifyBankcardFragment owner;

    VerifyBankcardHandler(VerifyBankcardFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 1000 only shows the keyboard on the card number input; it closes no dialog.
            case 1000:
                VerifyBankcardFragment.showKeyboard(this.owner.bankCardInput);
                return;
            // 1001 hands control back to the host, which owner.context must be; any other type
            // makes the HostActivity cast throw.
            case 1001:
                // The dialog is dismissed only if it exists and is showing. Both 1002 and 1004
                // repeat this guard.
                if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                }
                ((HostActivity) this.owner.context).onPageShown();
                return;
            // 1002 shows msg.obj as toast text after closing the dialog.
            case 1002:
                if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                }
                // msg.obj must be a String or null, or the cast throws.
                VerifyBankcardFragment.showToast(this.owner, (String) msg.obj);
                return;
            case 1004:
                if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                }
                // 1004 asks the fragment to check the login once the dialog is gone.
                this.owner.checkLogin();
                return;
            default:
                // Unknown codes, such as 1003, do nothing here.
                return;
        }
    }
}
