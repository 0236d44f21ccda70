/*
 * On click, records a "total_pv" event through MobclickAgent and then finishes the
 * PersonInfoActivity it holds.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class PvFinishClickListener implements View.OnClickListener {

	private PersonInfoActivity activity;

	PvFinishClickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(this.activity, "total_pv");
		this.activity.finish();
	}
}
