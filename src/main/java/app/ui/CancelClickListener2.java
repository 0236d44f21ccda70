package app.ui;

import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {

    private ExitDialog dialog;

    CancelClickListener2(ExitDialog dialog) {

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
