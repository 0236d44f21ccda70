/*
 * Right button of CustomDialog. It keeps the dialog given at construction so the click can close
 * it.
 */
package app.ui;

import android.view.View;

final class CustomDialogRightDismissListener implements View.OnClickListener {

    private CustomDialog dialog;

    CustomDialogRightDismissListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only dismisses the dialog; no other action runs.
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
