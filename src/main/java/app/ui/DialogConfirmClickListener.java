package app.ui;

import android.view.View;

final class DialogConfirmClickListener implements View.OnClickListener {
    private Dialog2 dialog;
    private ContentActivity activity;

    DialogConfirmClickListener(ContentActivity activity, Dialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.gestureSwitch.setChecked(true);
        dialog.dismiss();
    }
}
