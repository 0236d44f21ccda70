/*
 * Exit button of MainActivity's exit dialog. The dialog is dismissed before finish so it does not
 * outlive the activity's window.
 */
package app.ui;

import android.view.View;

/**
 * Exit button of the main screen's exit dialog: closes the dialog and the main screen.
 */
final class DialogListener implements View.OnClickListener {
    private MainActivity activity;

    DialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
