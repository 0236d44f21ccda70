/*
 * Maps the message codes of the recharge page to steps on RechargeFragment. 5003 opens an error
 * dialog with the text from obj, 5002 tells the host the page is shown, 5001 opens the keyboard of
 * the amount field, and 1004 checks the login. Every code except 5001 first closes the loading
 * dialog.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class RechargeHandler extends Handler {
	private RechargeFragment fragment;

	RechargeHandler(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		// The default case comes first but only breaks, so unknown codes change nothing.
		default:
			break;
		case 5003:
			// loadingDialog is checked for null and for being shown before it is dismissed.
			if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
				this.fragment.loadingDialog.dismiss();
			}
			// obj must be a String, or the cast throws.
			RechargeFragment.showErrorDialog(this.fragment, (String) message.obj);
			return;
		case 5002:
			if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
				this.fragment.loadingDialog.dismiss();
			}
			((HostActivity) this.fragment.context).onPageShown();
			return;
		case 5001:
			// 5001 leaves loadingDialog open.
			RechargeFragment.showKeyboard(this.fragment.moneyAmount);
			return;
		case 1004:
			if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
				this.fragment.loadingDialog.dismiss();
			}
			// As the last case it needs no break.
			this.fragment.checkLogin();
		}
	}
}
