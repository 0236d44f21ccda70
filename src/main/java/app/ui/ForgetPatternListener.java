/*
 * Dialog button on AccountActivity. The dialog is dismissed before resetGesture runs, so it is
 * already closed if that call moves to another screen.
 */
package app.ui;

import android.view.View;

/** Forgot gesture: dismiss, then log in again with the password and set a new gesture. */
final class ForgetPatternListener implements View.OnClickListener {
    private AccountActivity activity;
    private CustomDialog dialog;

    ForgetPatternListener(AccountActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        AccountActivity.resetGesture(activity);
    }
}
