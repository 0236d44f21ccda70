/*
 * Passes the tap straight to MessageCenterActivity.retryLoading. The listener keeps no state
 * besides the activity it was built with.
 */
package app.ui;

import android.view.View;

/**
 * Net-error view of the message center: loads the messages again.
 */
final class MessageRetryClickListener implements View.OnClickListener {
    private MessageCenterActivity activity;

    MessageRetryClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MessageCenterActivity.retryLoading(activity);
    }
}
