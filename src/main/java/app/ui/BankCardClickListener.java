/*
 * Sends the total_pv analytics event with the activity as context, then starts
 * BankcardListActivity from that activity. The clicked view is not used.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * "My bank cards" row of the user center.
 */
final class BankCardClickListener implements View.OnClickListener {
    private HomeActivity activity;

    BankCardClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(activity, "total_pv");
        activity.startActivity(new Intent(activity, BankcardListActivity.class));
    }
}
