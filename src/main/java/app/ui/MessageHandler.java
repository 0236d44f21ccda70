/*
 * Dispatches LoginSession messages. Message 2000 passes its String payload to the host listener's
 * onResult. Message 2001 calls onComplete only when cancelled, loginSuccess and pending are all
 * true. Other codes are ignored.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    private LoginSession owner;

    MessageHandler(LoginSession loginSession) {
        owner = loginSession;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 2000:
                owner.hostListener.onResult((String) message.obj);
                return;
            case 2001:
                break;
        }
        if (owner.cancelled && owner.loginSuccess && owner.pending) {
            owner.hostListener.onComplete();
        }
    }
}
