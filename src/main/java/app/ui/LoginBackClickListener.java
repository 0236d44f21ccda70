/*
 * Handles the back button of LoginActivity2. It reports the back action through the activity's
 * reportEvent helper, counts a page view, and then closes the login screen.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class LoginBackClickListener implements View.OnClickListener {

    private LoginActivity2 activity;

    LoginBackClickListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The back action and the "total_pv" call are sent before the activity finishes.
        LoginActivity2.reportEvent(activity, "action", "back");
        MobclickAgent.onEvent(activity, "total_pv");
        activity.finish();
    }
}
