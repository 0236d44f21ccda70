/*
 * On click, records a "total_pv" event through MobclickAgent, then has PersonInfoActivity show its
 * exit dialog.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class PvCallbackClickListener implements View.OnClickListener {

	private PersonInfoActivity activity;

	PvCallbackClickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(this.activity, "total_pv");
		PersonInfoActivity.showExitDialog(this.activity);
	}
}
