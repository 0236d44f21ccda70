/*
 * Handles the bank limit result for AssetsFragment. A 401 failure sends message 1004, other
 * failures and errors show a tip, and a non-null BankLimitInfo is stored in bindingHelper before
 * message 3002 is sent.
 */
package app.ui;

final class OperationCallback implements AdvLoader.ProductCallback {
	private AssetsFragment activity;

	OperationCallback(AssetsFragment activity) {
		this.activity = activity;
	}

	public final void onFailure(String code, String message) {
		if ("401".equals(code)) {
			activity.messageHandler.sendEmptyMessage(1004);
		} else
			AssetsFragment.sendTipMessage(activity, message);
	}

	public final void onProduct(BankLimitInfo info) {
		if (info == null)
			return;
		activity.bindingHelper = info;
		activity.messageHandler.sendEmptyMessage(3002);
	}

	public final void onError(String message) {
		AssetsFragment.sendTipMessage(activity, message);
	}
}
