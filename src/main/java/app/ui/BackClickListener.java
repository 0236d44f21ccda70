package app.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private ShareDialogActivity activity;

    BackClickListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The WeChat session share is sent before the activity finishes.
        ShareDialogActivity.shareToWeChatSession(this.activity);
        this.activity.finish();
    }
}
