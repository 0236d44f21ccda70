/*
 * Click handler that sends a "total_pv" analytics event against the held HistoryEarningActivity
 * and then closes that activity with finish().
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class HistoryEarningBackClickListener implements View.OnClickListener {
    private HistoryEarningActivity activity;

    HistoryEarningBackClickListener(HistoryEarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "total_pv");
        this.activity.finish();
    }
}
