package app.ui;

import android.view.View;

final class ClearAndDismissListener implements View.OnClickListener {
    private LoginActivity2 owner;
    private Dialog2 dialog;

    ClearAndDismissListener(LoginActivity2 owner, Dialog2 confirmDialog) {
        this.owner = owner;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View v) {
        owner.passwordInput.clearInput();
        LoginActivity2.access$3500(this.owner);
        dialog.dismiss();
    }
}
