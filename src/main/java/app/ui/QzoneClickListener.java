/*
 * On a tap, shares to Qzone and finishes the share dialog activity once shareToQzone has returned.
 */
package app.ui;

import android.view.View;

final class QzoneClickListener implements View.OnClickListener {
    private ShareDialogActivity activity;

    QzoneClickListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShareDialogActivity.shareToQzone(this.activity);
        this.activity.finish();
    }
}
