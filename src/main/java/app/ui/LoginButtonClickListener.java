/*
 * Handles the login button of LoginActivity2. It counts a "total_pv" event and then hands over to
 * the activity's static validateAndLogin; this listener does no checks of its own.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class LoginButtonClickListener implements View.OnClickListener {

    private LoginActivity2 activity;

    LoginButtonClickListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The "total_pv" call is made before the page opens.
        MobclickAgent.onEvent(activity, "total_pv");
        LoginActivity2.validateAndLogin(activity);
    }
}
