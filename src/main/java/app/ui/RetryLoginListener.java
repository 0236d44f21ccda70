/*
 * Handles the button of a OneButtonDialog: it closes that dialog, then calls
 * AccountActivity.resetGesture on its activity.
 */
package app.ui;

import android.view.View;

/** Too many wrong patterns: dismiss, then log in again with the password. */
final class RetryLoginListener implements View.OnClickListener {
    private AccountActivity activity;
    private OneButtonDialog dialog;

    RetryLoginListener(AccountActivity activity, OneButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed first, so it is gone before the activity moves on.
        dialog.dismiss();
        AccountActivity.resetGesture(activity);
    }
}
