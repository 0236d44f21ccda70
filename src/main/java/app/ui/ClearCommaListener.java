/*
 * On click, fills the owner's amount input with its account balance minus commas, e.g. "1,234.50"
 * becomes "1234.50", and puts the cursor at the end.
 */
package app.ui;

import android.view.View;

final class ClearCommaListener implements View.OnClickListener {

    private WithdrawDepositFragment owner;

    ClearCommaListener(WithdrawDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        String amount = owner.accountBalance.replace(",", "");
        owner.amountInput.setText(amount);
        owner.amountInput.setSelection(amount.length());
    }
}
