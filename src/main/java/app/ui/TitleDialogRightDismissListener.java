/*
 * Does the same as the left-button listener for the right button, so both buttons of a
 * CustomTitleDialog just close it.
 */
package app.ui;

import android.view.View;

/**
 * Only closes the dialog. It does nothing else on click.
 */
final class TitleDialogRightDismissListener implements View.OnClickListener {
    private CustomTitleDialog dialog;

    TitleDialogRightDismissListener(CustomTitleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
