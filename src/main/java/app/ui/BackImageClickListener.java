/*
 * Handles the back image tap on the name-verification page. It reports a page view, hides the
 * keyboard of the name field, and then tells the host activity that the page is hidden.
 */
package app.ui;

import android.view.View;

final class BackImageClickListener implements View.OnClickListener {

	private VerifyNameFragment fragment;

	BackImageClickListener(VerifyNameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.reportPageView();
		VerifyNameFragment.hideKeyboard(fragment.nameInput);
		// The fragment's context must be a HostActivity, or this cast throws a ClassCastException.
		HostActivity host = (HostActivity) fragment.context;
		host.onPageHidden();
	}
}
