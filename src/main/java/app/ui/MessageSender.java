/*
 * Forwards each loaded payload to the owning activity's main handler as message 3001, delivered
 * after one second; error and failure callbacks do nothing.
 */
package app.ui;

import android.os.Message;

public final class MessageSender implements AdvLoader.ItemCallback {
    private MainActivity owner;

    MessageSender(MainActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onItemLoaded(final Payload payload) {
        Message message = Message.obtain();
        message.what = 3001;
        message.obj = payload;
        owner.mainHandler.sendMessageDelayed(message, 1000L);
    }

    @Override
    public final void onError(String code) {
    }

    @Override
    public final void onFailure(String code, String message) {
    }
}
