/*
 * Decides what a tap on a red-packet or voucher row does. It uses the fragment's list, its
 * privilege type and the session's bank cards.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the red packets or vouchers: an unused red packet is drawn (without a bound card the
 * "bind a card" dialog shows), an unused voucher leads to the products.
 */
final class PrivilegeItemClickListener implements AdapterView.OnItemClickListener {
	private PrivilegeFragment fragment;

	PrivilegeItemClickListener(PrivilegeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows come before the data, so the position is shifted back by their count. With
		// one header, position 3 maps to items.get(2).
		int index = position - fragment.listView.getHeaderViewsCount();
		// A header tap gives a negative index and a footer tap an index past the end. Both are
		// ignored, and so is every row whose status is not "0".
		if (index < 0 || index >= fragment.items.size() || !"0".equals(fragment.items.get(index).status)) {
			return;
		}
		// Type 1001 takes the red-packet path, where a null or empty card list counts as no bound
		// card. Every other type opens the products.
		if (1001 != fragment.privilegeType) {
			PrivilegeFragment.openProducts(fragment);
		} else if (fragment.sessionManager.bankcards == null || fragment.sessionManager.bankcards.isEmpty()) {
			PrivilegeFragment.showBindCardDialog(fragment);
		} else {
			PrivilegeFragment.drawRedPacket(fragment, fragment.items.get(index));
		}
	}
}
