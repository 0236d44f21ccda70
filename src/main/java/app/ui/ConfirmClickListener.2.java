package app.ui;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    private Dialog2 dialog;

    ConfirmClickListener(Dialog2 dialog) {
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
