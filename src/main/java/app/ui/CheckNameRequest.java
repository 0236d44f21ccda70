/*
 * Runs the name-and-certificate check through ApiClient and forwards each outcome to a
 * SessionErrorHandler. A server status of "1" becomes onSuccess. Any other status, and every
 * ApiClient failure, becomes onFailure with the status and message unchanged.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

/**
 * The real-name check (kingdom.kfat.get_check_NameAndCert); passes ApiClient results to a SessionErrorHandler. Every callback does nothing when the listener
 * is null.
 */
public final class CheckNameRequest extends ApiClient {

    /**
     * url and tag are stored and public, but nothing in this class reads them.
     */
    public String url;
    public String tag;
    private SessionErrorHandler listener;

    public CheckNameRequest(Context context, String url, String tag, SessionErrorHandler listener) {
        this.context = context;
        this.url = url;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    protected final void onSuccess(String status, String error, JSONObject object) {
        if (this.listener == null)
            return;
        // Only status "1" calls onTimeout. Any other status, including null, goes to onFailure
        // with the message.
        if ("1".equals(status)) {
            // Success carries no payload; the JSON object is never read.
            this.listener.onSuccess();
        } else {
            // A null status also lands here, along with the server's error text.
            this.listener.onFailure(status, error);
        }
    }

    @Override
    protected final void onFailure(String status, String error) {
        if (this.listener == null)
            return;
        this.listener.onFailure(status, error);
    }

    @Override
    protected final void onError(String error) {
        if (this.listener == null)
            return;
        this.listener.onError(error);
    }
}
