/*
 * Withdraw button handler for AssetsFragment. After reporting a page view, it starts the
 * deposit-account request only when the account manager holds at least one bank card; otherwise it
 * shows the unbind-bank dialog.
 */
package app.ui;

import android.view.View;

final class WithdrawClickListener implements View.OnClickListener {
    private AssetsFragment activity;

    WithdrawClickListener(AssetsFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.reportPageView();
        boolean hasBankcard = false;
        AccountManager accountManager = this.activity.accountManager;
        // A null card list is treated the same as an empty one.
        if (accountManager.bankcards != null && accountManager.bankcards.size() > 0) {
            hasBankcard = true;
        }
        if (hasBankcard) {
            this.activity.pendingTip = "withdraw_operation";
            AssetsFragment.requestDepositAccount(this.activity);
            return;
        }
        AssetsFragment.showUnbindBankDialog(this.activity);
    }
}
