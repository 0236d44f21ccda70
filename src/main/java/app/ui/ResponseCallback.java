/*
 * Reports a login session request result. Success sets pending, stores the user id in the
 * AccountManager singleton and posts 2001; failure or error clears pending and posts 2000 with the
 * message text.
 */
package app.ui;

import android.os.Message;

public final class ResponseCallback implements AdvLoader.MessageCallback {
    private LoginSession owner;

    ResponseCallback(LoginSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(String code, String message) {
        // The failure code is ignored; only the message reaches the handler.
        owner.pending = false;
        owner.messageHandler.sendMessage(Message.obtain(owner.messageHandler, 2000, message));
    }

    @Override
    public final void onMessage(String userId) {
        owner.pending = true;
        // Stored before posting, so the code handling 2001 can read it.
        AccountManager.getInstance().userId = userId;
        owner.messageHandler.sendEmptyMessage(2001);
    }

    @Override
    public final void onError(String message) {
        owner.pending = false;
        owner.messageHandler.sendMessage(Message.obtain(owner.messageHandler, 2000, message));
    }
}
