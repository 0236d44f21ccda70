/*
 * Click handler for the profile screen's user row. It records the "total_pv" analytics event
 * through MobclickAgent, then opens the change-password screen.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class TotalPvClickListener implements View.OnClickListener {
    private PersonInfoActivity activity;

    TotalPvClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "total_pv");
        PersonInfoActivity.openChangePassword(this.activity);
    }
}
