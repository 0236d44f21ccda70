package app.ui;

import android.view.View;

final class ResetClickListener2 implements View.OnClickListener {
    private ProgressHost owner;

    ResetClickListener2(ProgressHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.hideKeyboard();
        ProgressHost.clearInput(owner.passwordInput);
        owner.passwordInput.setText("");
        owner.checkPasswordInput.setText("");
        ((HostActivity) owner.hostActivity).onPageHidden();
    }
}
