package app.ui;

import android.view.View;

final class ResetClickListener2 implements View.OnClickListener {
    private SettingLoginPasswordFragment owner;

    ResetClickListener2(SettingLoginPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.reportPageView();
        SettingLoginPasswordFragment.hideKeyboard(owner.passwordInput);
        owner.passwordInput.setText("");
        owner.checkPasswordInput.setText("");
        ((BaseFragmentActivity2) owner.context).onPageHidden();
    }
}
