/*
 * Handles the close button of an UpgradeDialog: it only dismisses the dialog and starts no
 * download.
 */
package app.ui;

import android.view.View;

final class UpgradeCloseClickListener implements View.OnClickListener {
    private UpgradeDialog dialog;

    UpgradeCloseClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
