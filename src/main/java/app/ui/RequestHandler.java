/*
 * Reacts to five message codes for the login-password fragment, four of which dismiss the loading
 * dialog when one exists and is showing. Codes 2000 and 2003 call onPageShown on the fragment's
 * context, which must therefore be a HostActivity; 2003 also drops the stored trace id, the
 * helper's cached key and the account manager's state.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class RequestHandler extends Handler {
	
	private SettingLoginPasswordFragment owner;
	
	RequestHandler(SettingLoginPasswordFragment owner) {
		this.owner = owner;
	}
	
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 2000:
			if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
				owner.loadingDialog.dismiss();
			}
			((HostActivity) owner.context).onPageShown();
			break;
		case 2001:
			SettingLoginPasswordFragment.showKeyboard(owner.passwordInput);
			break;
		case 2002:
			owner.progressHelper.cleared = true;
			if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
				owner.loadingDialog.dismiss();
			}
			SettingLoginPasswordFragment.showRegisterSuccess(owner);
			break;
		case 2003:
			if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
				owner.loadingDialog.dismiss();
			}
			// forget the stored trace id
			AccountHelper accountHelper = AccountHelper.getInstance(owner.context);
			accountHelper.prefs.edit().remove("x-kcui-traceid").commit();
			accountHelper.cachedKey = null;
			AccountManager.getInstance().clear();
			((HostActivity) owner.context).onPageShown();
			break;
		case 2004:
			if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
				owner.loadingDialog.dismiss();
			}
			// For 2004 the message object must be a String; it is passed to showTip.
			String content = (String) msg.obj;
			SettingLoginPasswordFragment.showTip(owner, content);
			break;
		}
	}

}
