/*
 * Logs the total_pv analytics event, then calls HomeActivity.openRedPackets.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class StatSecondaryClickListener implements View.OnClickListener {
	private HomeActivity activity;
	StatSecondaryClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity, "total_pv");
		HomeActivity.openRedPackets(activity);
	}
}
