/*
 * Handles the register tap on the login screen: it logs the click through the activity's reporter
 * and as a Umeng total_pv event, then opens registration.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class RegisterClickListener implements View.OnClickListener {

    private LoginActivity2 activity;

    RegisterClickListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity2.reportEvent(activity, "action", "register");
        MobclickAgent.onEvent(activity, "total_pv");
        LoginActivity2.openRegister(activity);
    }
}
