/*
 * On a tap, shares to QQ through the share dialog activity and then closes that activity.
 */
package app.ui;

import android.view.View;

final class QqShareClickListener implements View.OnClickListener {
    private ShareDialogActivity activity;

    QqShareClickListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Notifies before finish(), so the notification runs while the activity is still open.
        ShareDialogActivity.shareToQQ(this.activity);
        this.activity.finish();
    }
}
