/*
 * Back button of the pay-password page. It logs the view, hides the keyboard attached to the
 * password input, and tells the host activity that the page is hidden.
 */
package app.ui;

import android.view.View;

final class PayPasswordBackClickListener implements View.OnClickListener {
	
	private SettingPayPasswordFragment owner;
	
	PayPasswordBackClickListener(SettingPayPasswordFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Inputs are cleared first, so saveInputPassword sees the value left after clearing.
		owner.reportPageView();
		SettingPayPasswordFragment.hideKeyboard(owner.inputPassword);
		((HostActivity) owner.context).onPageHidden();
	}

}
