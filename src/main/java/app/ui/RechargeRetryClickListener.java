/*
 * Retry button of a recharge dialog: it asks for the pay password again and then dismisses the
 * dialog it was built with.
 */
package app.ui;

import android.view.View;

final class RechargeRetryClickListener implements View.OnClickListener {
    private RechargeFragment owner;
    private CustomDialog dialog;

    RechargeRetryClickListener(RechargeFragment fragment, CustomDialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RechargeFragment.askPayPassword(this.owner);
        this.dialog.dismiss();
    }
}
