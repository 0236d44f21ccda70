/*
 * Click handler that first closes the given dialog and then passes the stored message to the
 * owning fragment's startPasswordActivity.
 */
package app.ui;

import android.view.View;

final class DialogActionListener implements View.OnClickListener {
    private String message;

    private CustomDialog dialog;

    private WithdrawDepositFragment owner;

    DialogActionListener(WithdrawDepositFragment owner, CustomDialog dialog, String message) {
        this.owner = owner;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        owner.startPasswordActivity(message);
    }
}
