/*
 * Click handler for a CustomDialog shown over a WithdrawDepositFragment: it reports a page view,
 * runs the fragment's static openResetPassword, then dismisses the dialog.
 */
package app.ui;

import android.view.View;

final class DialogConfirmListener implements View.OnClickListener {
    private CustomDialog dialog;
    private WithdrawDepositFragment activity;

    DialogConfirmListener(WithdrawDepositFragment host, CustomDialog loadingDialog) {
        this.activity = host;
        this.dialog = loadingDialog;
    }

    @Override
    public final void onClick(View v) {
        this.activity.reportPageView();
        WithdrawDepositFragment.openResetPassword(this.activity);
        this.dialog.dismiss();
    }

}
