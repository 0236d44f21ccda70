/*
 * Holds one CustomTitleDialog for its left button; a press dismisses that dialog and starts
 * nothing else.
 */
package app.ui;

import android.view.View;

/**
 * Closes its CustomTitleDialog on any click.
 */
final class TitleDialogLeftDismissListener implements View.OnClickListener {
    private CustomTitleDialog dialog;

    TitleDialogLeftDismissListener(CustomTitleDialog customTitleDialog) {
        dialog = customTitleDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
