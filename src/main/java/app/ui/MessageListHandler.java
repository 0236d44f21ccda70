/*
 * Applies message-center load results to MessageCenterActivity on this handler's thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Handler of the message center: 1000 shows the loaded messages, 1001 the net error, 1002 an
 * expired session.
 */
final class MessageListHandler extends Handler {
    private MessageCenterActivity activity;

    MessageListHandler(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Loading-more is ended for every message, whether its code is known or not, before any
        // result is shown. That way no code leaves the list in its loading state.
        MessageCenterActivity.finishLoadingMore(activity);
        switch (msg.what) {
            case 1000:
                MessageCenterActivity.showMessages(activity);
                return;
            case 1001:
                MessageCenterActivity.showNetError(activity);
                return;
            case 1002:
                activity.showSessionExpired();
                return;
            default:
                return;
        }
    }
}
