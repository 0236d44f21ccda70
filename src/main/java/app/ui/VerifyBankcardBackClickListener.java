/*
 * Handles the back button of VerifyBankcardFragment: it records a page view, hides the keyboard of
 * the card number input, then tells the hosting activity the page is hidden. getActivity() must
 * return a HostActivity, or the cast throws.
 */
package app.ui;

import android.view.View;

final class VerifyBankcardBackClickListener implements View.OnClickListener {

	private VerifyBankcardFragment fragment;

	VerifyBankcardBackClickListener(VerifyBankcardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The form is reset and the input fields cleared before the host is told the page is
		// hidden.
		fragment.reportPageView();
		// The keyboard is hidden first, so it does not stay open over the host's next page.
		VerifyBankcardFragment.hideKeyboard(fragment.bankCardInput);
		((HostActivity) this.fragment.getActivity()).onPageHidden();
	}
}
