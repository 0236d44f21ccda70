/*
 * Handles the message codes of WithdrawDepositFragment. Every code except 2001 closes a showing
 * loading dialog before acting.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class WithdrawHandler extends Handler {
    private WithdrawDepositFragment owner;

    WithdrawHandler(WithdrawDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        // Codes and their senders: 1004 is posted by WithdrawResultCallback on a 401 result; 2000 is
        // posted on retry; 2001 shows the amount keyboard; 2002 shows message.obj, which must be a
        // String. Other codes are ignored.
        switch (message.what) {
            // 1004 asks the fragment to check the login once the dialog is gone.
            case 1004:
                //在dialog2 显示的时候dismiss掉
                if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
                    owner.loadingDialog.dismiss();
                }
                owner.checkLogin();
                break;
            case 2001:
                WithdrawDepositFragment.showKeyboard(owner.amountInput);
                break;
            // 2000 hands control back to the host, so owner.context must be a HostActivity or the
            // cast throws.
            case 2000:
                if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
                    owner.loadingDialog.dismiss();
                }
                ((HostActivity)owner.context).onPageShown();
                break;
            // message.obj is passed on as the error text; an object that is not a String throws
            // ClassCastException.
            case 2002:
                if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
                    owner.loadingDialog.dismiss();
                }
                WithdrawDepositFragment.showWithdrawError(owner, (String) message.obj);
                break;
        }

    }
}
