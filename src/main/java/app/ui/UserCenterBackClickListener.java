/*
 * Handles the back button of HomeActivity: it records a "total_pv" analytics event with the
 * activity as context, then finishes it.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class UserCenterBackClickListener implements View.OnClickListener {
    private HomeActivity activity;

    UserCenterBackClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "total_pv");
        this.activity.finish();
    }
}
