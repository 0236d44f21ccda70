/*
 * Click handler for a confirmation dialog that clears the owner's password input, calls
 * LoginActivity2.openForgetPassword with the owner, then dismisses the dialog.
 */
package app.ui;

import android.view.View;

final class ClearAndDismissListener implements View.OnClickListener {
    private LoginActivity2 owner;
    private CustomDialog dialog;

    ClearAndDismissListener(LoginActivity2 owner, CustomDialog confirmDialog) {
        this.owner = owner;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View v) {
        owner.passwordInput.clearInput();
        LoginActivity2.openForgetPassword(this.owner);
        dialog.dismiss();
    }
}
