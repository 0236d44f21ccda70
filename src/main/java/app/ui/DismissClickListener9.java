package app.ui;

import android.view.View;

final class DismissClickListener9 implements View.OnClickListener{
    private BottomSheetDialog dialog;
    DismissClickListener9(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        // Any click on the attached view closes the dialog and does nothing else.
        dialog.dismiss();
    }
}
