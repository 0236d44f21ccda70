/*
 * Click handler for a bottom sheet dialog button: when the dialog has an item picker, it reports
 * selection 2 and then dismisses the dialog; otherwise the click does nothing.
 */
package app.ui;

import android.view.View;

final class DialogButtonClickListener implements View.OnClickListener {
    private BottomSheetDialog dialog;

    DialogButtonClickListener(BottomSheetDialog selectItemDialog) {
        this.dialog = selectItemDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.itemPicker != null) {
            this.dialog.itemPicker.onItemSelected(2);
            this.dialog.dismiss();
        }
    }
}
