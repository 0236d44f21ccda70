/*
 * Coordinates the loads that follow a login through shared state. The customer-info, visitor and
 * bank-card listeners each set one flag and post 2001 or 2000 to a single MessageHandler, which is
 * built around this session and so can read those flags. The host is reached only through
 * hostListener, which forwards the JSON results unchanged.
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

/**
 * After a login, loads the customer's full info, the visitor flag and the bank cards, and tells
 * the host once all three are in (MessageHandler 2001), or passes on the first error (2000).
 */
final class LoginSession {
    final Context context;
    final ValueProvider.ResultListener hostListener;
    final MessageHandler messageHandler = new MessageHandler(this);
    /** full info loaded */
    boolean loginSuccess;
    /** visitor flag loaded */
    boolean pending;
    /** bank cards loaded */
    boolean cancelled;
    final AdvLoader.ParcelCallback cifInfoListener = new AdvLoader.ParcelCallback() {
        @Override
        public void onParcel(CustomerInfoBean user) {
            loginSuccess = true;
            // The loaded customer becomes the app-wide session before 2001 is posted, so it is
            // already set by the time the handler processes that message.
            AccountManager.getInstance().session = user;
            messageHandler.sendEmptyMessage(2001);
        }

        @Override
        public void onFailure(String code, String message) {
            // Failure and error both clear the flag and post 2000 with the message text as obj.
            // The failure code is dropped.
            loginSuccess = false;
            messageHandler.sendMessage(messageHandler.obtainMessage(2000, message));
        }

        @Override
        public void onError(String message) {
            loginSuccess = false;
            messageHandler.sendMessage(messageHandler.obtainMessage(2000, message));
        }
    };
    final ResponseCallback visitorListener = new ResponseCallback(this);
    final BankcardListCallback accountInfoListener = new BankcardListCallback(this);

    <T extends Context & ValueProvider.ResultListener> LoginSession(final T host) {
        this.context = host;
        this.hostListener = new ValueProvider.ResultListener() {
            @Override
            public void onResult(String json) {
                host.onResult(json);
            }

            /** Clears the flags first, so that the other 2001s queued by this load complete nothing. */
            @Override
            public void onComplete() {
                loginSuccess = pending = cancelled = false;
                host.onComplete();
            }
        };
    }
}
