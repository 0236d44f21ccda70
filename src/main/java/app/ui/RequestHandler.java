package app.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Message codes not listed here are ignored. Every case except 2001 closes a visible progress
 * dialog first.
 */
final class RequestHandler extends Handler {
	
	private ProgressHost owner;
	
	RequestHandler(ProgressHost owner) {
		this.owner = owner;
	}
	
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 2000:
			if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
				owner.progressDialog.dismiss();
			}
			((HostActivity) owner.hostActivity).onPageShown();
			break;
		case 2001:
			ProgressHost.reportError(owner.passwordInput);
			break;
		case 2002:
			// The cancelled flag is raised before the dialog closes and before onProgressCancelled
			// runs.
			owner.progressHelper.cancelled = true;
			if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
				owner.progressDialog.dismiss();
			}
			owner.onProgressCancelled();
			break;
		case 2003:
			if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
				owner.progressDialog.dismiss();
			}
			// forget the stored trace id
			AccountHelper accountHelper = AccountHelper.getInstance(owner.hostActivity);
			// The stored entry and the in-memory traceId are both cleared, and the account manager
			// is reset.
			accountHelper.preferences.edit().remove("x-kcui-traceid").commit();
			accountHelper.traceId = null;
			AccountManager.getInstance().clear();
			((HostActivity) owner.hostActivity).onPageShown();
			break;
		case 2004:
			if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
				owner.progressDialog.dismiss();
			}
			// For code 2004, obj must be a String.
			String content = (String) msg.obj;
			owner.showMessageDialog(content);
			break;
		}
	}

}
