/*
 * Click handler for a CustomDialog shown over a WithdrawDepositFragment: it reports a page view,
 * runs the fragment's static withdrawInputAmount, then dismisses the dialog.
 */
package app.ui;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    private CustomDialog loadingDialog;
    private WithdrawDepositFragment activity;

    DialogCancelListener(WithdrawDepositFragment h, CustomDialog d) {
        this.activity = h;
        this.loadingDialog = d;
    }

    @Override
    public final void onClick(View v) {
        this.activity.reportPageView();
        WithdrawDepositFragment.withdrawInputAmount(this.activity);
        // Dismissal comes last, after the fragment work has run.
        this.loadingDialog.dismiss();
    }

}
