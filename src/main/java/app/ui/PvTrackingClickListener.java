/*
 * Click handler that records a total_pv event with MobclickAgent, using the activity as context,
 * and then calls AwardPrivilegeActivity.openAwardIntro on that activity.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class PvTrackingClickListener implements View.OnClickListener {
    private AwardPrivilegeActivity activity;

    PvTrackingClickListener(AwardPrivilegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(this.activity, "total_pv");
        AwardPrivilegeActivity.openAwardIntro(this.activity);
    }
}
