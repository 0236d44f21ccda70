package app.ui;

import android.view.View;

final class WithdrawClickListener implements View.OnClickListener {
    private DialogHost2 activity;

    WithdrawClickListener(DialogHost2 dialogHost) {
        this.activity = dialogHost;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dismissDialog();
        boolean hasBankcard = false;
        AccountManager accountManager = this.activity.accountManager;
        if (accountManager.bankcards != null && accountManager.bankcards.size() > 0) {
            hasBankcard = true;
        }
        if (hasBankcard) {
            this.activity.pendingTip = "withdraw_operation";
            DialogHost2.startOperation(this.activity);
            return;
        }
        DialogHost2.showAddBankcard(this.activity);
    }
}
