/*
 * Click listener holding a PersonInfoActivity whose onClick performs no action.
 */
package app.ui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

	private PersonInfoActivity activity;

	NoOpClickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
