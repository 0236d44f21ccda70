/*
 * Back button of FixedFinancialDetailsActivity. Finishing the activity returns to the previous
 * screen in the back stack.
 */
package app.ui;

import android.view.View;

/* Closes FixedFinancialDetailsActivity on click */
final class FixedFinancialBackClickListener implements View.OnClickListener {
	/**
	 * The activity stays reachable for as long as this listener is.
	 */
	private FixedFinancialDetailsActivity activity;
	FixedFinancialBackClickListener(FixedFinancialDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
