/*
 * Back button of the login-password page. It logs the view, hides the keyboard and empties both
 * password fields so no typed text is left, then tells the host activity that the page is hidden.
 */
package app.ui;

import android.view.View;

final class LoginPasswordBackClickListener implements View.OnClickListener {
    private SettingLoginPasswordFragment owner;

    LoginPasswordBackClickListener(SettingLoginPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.reportPageView();
        SettingLoginPasswordFragment.hideKeyboard(owner.passwordInput);
        owner.passwordInput.setText("");
        owner.checkPasswordInput.setText("");
        ((HostActivity) owner.context).onPageHidden();
    }
}
