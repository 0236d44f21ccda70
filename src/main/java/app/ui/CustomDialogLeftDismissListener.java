/*
 * Left button of CustomDialog. It holds the dialog passed in at construction and only dismisses
 * it.
 */
package app.ui;

import android.view.View;

final class CustomDialogLeftDismissListener implements View.OnClickListener {
    private CustomDialog dialog;

    CustomDialogLeftDismissListener(CustomDialog customDialog) {
        dialog = customDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
