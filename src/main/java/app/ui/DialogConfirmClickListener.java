/*
 * Confirm-button handler: on click it turns the activity's gestureSwitch on, then dismisses the
 * dialog it was built with.
 */
package app.ui;

import android.view.View;

final class DialogConfirmClickListener implements View.OnClickListener {
    private CustomDialog dialog;
    private ContentActivity activity;

    DialogConfirmClickListener(ContentActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.gestureSwitch.setChecked(true);
        dialog.dismiss();
    }
}
