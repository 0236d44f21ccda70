/*
 * Turns ApiClient results into SimpleCallback calls: code "1" means onSuccess, any other code or
 * failure means onFailure, and errors mean onError. The title is kept in a public field.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public class TitleRequest extends ApiClient {
    private AdvLoader.SimpleCallback listener;
    public String title;

    public TitleRequest(Context context, String title, AdvLoader.SimpleCallback callback) {
        this.context = context;
        this.title = title;
        this.listener = callback;
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject data) {
        // With no callback, results are ignored.
        if (this.listener == null) return;
        // Only the code decides success; the response data is not read.
        if ("1".equals(code)) {
            this.listener.onSuccess();
        } else {
            this.listener.onFailure(code, message);
        }
    }

    @Override
    protected final void onFailure(String code, String message) {
        if (this.listener == null) return;
        this.listener.onFailure(code, message);
    }

    @Override
    protected final void onError(String message) {
        if (this.listener == null) return;
        this.listener.onError(message);
    }
}
