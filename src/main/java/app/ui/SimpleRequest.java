/*
 * Carries one award id to ApiClient and maps the three outcomes onto a FinishCallback. A success
 * with code "1" gives onFinish; other codes and failures give onFailure, and errors give onError.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

/**
 * Passes ApiClient results to a FinishCallback. Every callback does nothing when the
 * listener is null.
 */
public final class SimpleRequest extends ApiClient {

    /**
     * Set by the constructor, but public and not final, so callers can still change it.
     */
    public String awardId;
    private AdvLoader.FinishCallback listener;

    public SimpleRequest(Context context, String awardId, AdvLoader.FinishCallback listener) {
        this.context = context;
        this.awardId = awardId;
        this.listener = listener;
    }


    @Override
    protected final void onSuccess(String status, String error, JSONObject object) {
        if (this.listener == null)
            return;

        // Only status "1" calls onFinish. Any other status, including null, goes to onFailure.
        if ("1".equals(status)) {
            this.listener.onFinish();
        } else {
            this.listener.onFailure(status, error);
        }
    }

    @Override
    protected final void onFailure(String status, String error) {
        if (this.listener == null)
            return;
        // A failure passes status and error through unchanged.
        this.listener.onFailure(status, error);

    }

    @Override
    protected final void onError(String error) {
        if (this.listener == null)
            return;
        // The error text is forwarded as is, null included.
        this.listener.onError(error);
    }
}
