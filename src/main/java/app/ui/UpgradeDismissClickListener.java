/*
 * Behaves like the close listener: a click only dismisses the UpgradeDialog it was built with.
 */
package app.ui;

import android.view.View;

final class UpgradeDismissClickListener implements View.OnClickListener {
    private UpgradeDialog dialog;

    UpgradeDismissClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
