/*
 * Handles the WeChat friend-share button of ShareDialogActivity: it sends the session share, then
 * always finishes the activity, whatever the share returns.
 */
package app.ui;

import android.view.View;

final class WeChatShareClickListener implements View.OnClickListener {
    private ShareDialogActivity activity;

    WeChatShareClickListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The WeChat session share is sent before the activity finishes.
        ShareDialogActivity.shareToWeChatSession(this.activity);
        this.activity.finish();
    }
}
