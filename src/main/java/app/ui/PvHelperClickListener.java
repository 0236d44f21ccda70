/*
 * On click, records a "total_pv" event through MobclickAgent, then calls
 * PersonInfoActivity.showPhoneNotEditableDialog for the held activity.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class PvHelperClickListener implements View.OnClickListener {

	private PersonInfoActivity activity;

	PvHelperClickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		MobclickAgent.onEvent(this.activity, "total_pv");
		PersonInfoActivity.showPhoneNotEditableDialog(this.activity);
	}
}
