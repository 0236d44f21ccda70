/*
 * Handles the forgot-password tap on the login screen: it logs the click through the activity's
 * reporter and as a Umeng total_pv event, then opens the forgot-password flow.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ForgetPasswordClickListener implements View.OnClickListener {

    private LoginActivity2 activity;

    ForgetPasswordClickListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity2.reportEvent(activity, "action", "forgetpassword");
        MobclickAgent.onEvent(activity, "total_pv");
        LoginActivity2.openForgetPassword(activity);
    }
}
