/*
 * Runs AssetsFragment's UI steps by message code: refreshing or clearing the assets, ending
 * pull-to-refresh, dismissing the loading dialog, showing a toast, or opening the withdraw or
 * recharge screen. It reads and writes the fragment's pullRefreshing flag, depositAccount and
 * bindingHelper, so the sender must store those values before sending 3001 or 3002.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class ActionHandler extends Handler {

	private AssetsFragment activity;

	ActionHandler(AssetsFragment fragment) {
		this.activity = fragment;
	}

	@Override
	public final void handleMessage(Message message) {
		// 3000 and 3004 stop pull-to-refresh only if one is running, while 1004 also runs
		// dismissLoadingDialog and clears the assets.
		switch (message.what) {
		case 3000:
			activity.refreshAssets();
			if (activity.pullRefreshing) {
				activity.refreshView.refreshComplete();
				activity.pullRefreshing = false;
				return;
			}
			break;
		case 3003:
			AssetsFragment.dismissLoadingDialog(activity);
			// For 3003, message.obj must be a String or null, because it is cast before the toast.
			AssetsFragment.showToast(activity, (String) message.obj);
			return;
		case 3004:
			if (activity.pullRefreshing) {
				activity.refreshView.refreshComplete();
				activity.pullRefreshing = false;
				return;
			}
			break;
		case 3001:
			AssetsFragment.dismissLoadingDialog(activity);
			AssetsFragment.openWithdraw(activity, activity.depositAccount);
			return;
		case 3002:
			AssetsFragment.dismissLoadingDialog(activity);
			// Reads the per-transaction and per-day limits from bindingHelper, which must be set
			// before 3002 is sent.
			AssetsFragment.openRecharge(activity, activity.bindingHelper.maxOneTimeIn,
					activity.bindingHelper.maxOneDayIn);
			return;
		case 1004:
			if (activity.pullRefreshing) {
				activity.refreshView.refreshComplete();
				activity.pullRefreshing = false;
			}
			AssetsFragment.dismissLoadingDialog(activity);
			activity.clearAssets();
			// checkLogin runs only after the assets are cleared and the dialog is gone.
			activity.checkLogin();
			break;
		default:
			break;
		}
	}
}
