/*
 * Handles three message codes: 1000 calls showErrorIfEmpty, 1001 shows the list and increments
 * page, and 1004 calls checkLogin. Each also resets the refresh footer and clears isLoading if a
 * load was pending; other codes are ignored.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class PollingHandler extends Handler {
	
	private FixFinancialManagerFragment owner;
	
	PollingHandler(FixFinancialManagerFragment owner) {
		this.owner = owner;
	}
	
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 1000:
			FixFinancialManagerFragment.showErrorIfEmpty(owner);
			if (owner.isLoading) {
				owner.refreshView.resetFooter();
				owner.isLoading = false;
			}
			break;
		case 1001:
			FixFinancialManagerFragment.showList(owner);
			owner.page++;
			if (owner.isLoading) {
				owner.refreshView.resetFooter();
				owner.isLoading = false;
			}
			break;
		case 1004:
			if (owner.isLoading) {
				owner.refreshView.resetFooter();
				owner.isLoading = false;
			}
			owner.checkLogin();
			break;
		}
	}

}
