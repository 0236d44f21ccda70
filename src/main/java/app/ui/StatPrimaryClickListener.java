package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class StatPrimaryClickListener implements View.OnClickListener {
	private HomeActivity activity;

	StatPrimaryClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		/**
		 * 点击此按钮统计点击次数
		 */
		MobclickAgent.onEvent(activity, "total_pv");
		// Logs total_pv before openInviteFriend, the same event id the secondary button uses.
		HomeActivity.openInviteFriend(activity);
	}
}
