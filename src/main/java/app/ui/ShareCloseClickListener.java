/*
 * Handles the close button of ShareDialogActivity: it ends that activity without sending a share
 * and without setting a result.
 */
package app.ui;

import android.view.View;

final class ShareCloseClickListener implements View.OnClickListener {
    private ShareDialogActivity activity;

    ShareCloseClickListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Closes the activity on any click, whatever view was clicked.
        activity.finish();
    }
}
