/*
 * Handles the confirm button of an UpgradeDialog: it hands the payload's target to
 * MainActivity.startDownload, closes the dialog, and finishes the activity for flag "1".
 */
package app.ui;

import android.view.View;

public final class UpgradeConfirmClickListener implements View.OnClickListener {
    private MainActivity activity;
    /**
     * target and flag are read at click time, so changes made to this Payload after construction
     * are seen.
     */
    private Payload item;
    private UpgradeDialog dialog;

    UpgradeConfirmClickListener(final MainActivity activity, final Payload payload, final UpgradeDialog upgradeDialog) {
        this.activity = activity;
        this.item = payload;
        this.dialog = upgradeDialog;
    }

    @Override
    public final void onClick(View view) {
        // The payload's target is handled before the dialog closes. Only flag "1" also finishes
        // the activity; any other value, or null, keeps it open.
        MainActivity.startDownload(this.activity, this.item.target);
        this.dialog.dismiss();
        if ("1".equals(this.item.flag)) {
            this.activity.finish();
        }
    }
}
