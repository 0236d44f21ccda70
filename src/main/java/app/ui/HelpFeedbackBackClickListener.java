/*
 * Click handler that sends a "total_pv" analytics event against the held HostActivity2 and then
 * closes that activity with finish().
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class HelpFeedbackBackClickListener implements View.OnClickListener {
    private HostActivity2 activity;

    HelpFeedbackBackClickListener(HostActivity2 hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "total_pv");
        this.activity.finish();
    }
}
