/*
 * Turns results posted for the red-packet and voucher list into changes on the fragment. Every
 * message first closes the loading dialog and ends the pull-to-refresh, whatever its code, so no
 * request leaves either of them running.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handler of the red packets and vouchers: 5000 shows a loaded page, 5001 a message (and the net
 * error while nothing is shown), 5002 a drawn red packet, 1004 an expired session.
 */
final class PrivilegeHandler extends Handler {
	private PrivilegeFragment fragment;

	PrivilegeHandler(PrivilegeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		PrivilegeFragment.dismissLoading(fragment);
		PrivilegeFragment.finishRefresh(fragment);
		switch (msg.what) {
			case 5000:
				PrivilegeFragment.showItems(fragment);
				return;
			case 5001:
				PrivilegeFragment.showToast(fragment, (String) msg.obj);
				// The net-error view replaces the list only when nothing was loaded before. With
				// rows already shown, a failed page only shows the toast.
				if (fragment.items.size() <= 0) {
					fragment.otherStateFrame.setVisibility(View.VISIBLE);
					fragment.loadingView.setVisibility(View.GONE);
					fragment.netError.setVisibility(View.VISIBLE);
				}
				return;
			case 5002:
				// Status "1" puts the row out of the click listener's reach, because the listener
				// acts only on status "0".
				fragment.item.status = "1";
				fragment.adapter.notifyDataSetChanged();
				PrivilegeFragment.showBalanceDialog(fragment, fragment.item.amount);
				return;
			case 1004:
				fragment.checkLogin();
				return;
			default:
				return;
		}
	}
}
