/*
 * Holds the BottomSheetDialog it was created for, so each instance serves only that one dialog.
 */
package app.ui;

import android.view.View;

final class BottomSheetCancelListener implements View.OnClickListener{
    private BottomSheetDialog dialog;
    BottomSheetCancelListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        // Any click on the attached view closes the dialog and does nothing else.
        dialog.dismiss();
    }
}
