/*
 * Cancel button of ExitDialog. It holds the dialog from construction and closes it on click.
 */
package app.ui;

import android.view.View;

final class ExitDialogCancelListener implements View.OnClickListener {

    private ExitDialog dialog;

    ExitDialogCancelListener(ExitDialog dialog) {

        this.dialog = dialog;
    }

    /**
     * Cancel only dismisses the dialog and never runs the exit listener.
     */
    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }

}
