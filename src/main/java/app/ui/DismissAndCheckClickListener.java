/*
 * Click handler that holds a RechargeFragment and a dialog. It opens the reset-pay-password screen
 * first and dismisses the dialog only after that call returns.
 */
package app.ui;

import android.view.View;

final class DismissAndCheckClickListener implements View.OnClickListener {
    private RechargeFragment owner;
    private CustomDialog dialog;

    DismissAndCheckClickListener(RechargeFragment fragment, CustomDialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RechargeFragment.openResetPayPassword(this.owner);
        this.dialog.dismiss();
    }
}
