package app.ui;

import android.view.View;

/* Closes FixedFinancialDetailsActivity on click */
final class FinishOnClickListener3 implements View.OnClickListener {
	/**
	 * The activity stays reachable for as long as this listener is.
	 */
	private FixedFinancialDetailsActivity activity;
	FinishOnClickListener3(FixedFinancialDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
