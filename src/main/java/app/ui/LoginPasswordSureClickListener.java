/*
 * Confirm button of the login-password page. It logs the view, then passes the whole fragment to
 * its static submitPassword instead of passing any input values.
 */
package app.ui;

import android.view.View;

final class LoginPasswordSureClickListener implements View.OnClickListener {
    private SettingLoginPasswordFragment owner;

    LoginPasswordSureClickListener(SettingLoginPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.reportPageView();
        SettingLoginPasswordFragment.submitPassword(owner);
    }
}
