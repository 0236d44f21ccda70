/*
 * Click handler for FinancialManagerActivity's back image: it logs the total_pv analytics event,
 * then finishes the activity.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/* Return button close the activity,at FinancialManagerActivity */
final class StatFinishClickListener implements View.OnClickListener {
	private FinancialManagerActivity activity;

	StatFinishClickListener(FinancialManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		/**
		 * 点击此按钮统计点击次数
		 */
		MobclickAgent.onEvent(activity, "total_pv");
		activity.finish();
	}
}
