package app.ui;

import android.view.View;

final class DismissClickListener4 implements View.OnClickListener {
    private CustomDialog dialog;

    DismissClickListener4(CustomDialog customDialog) {
        dialog = customDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
