/*
 * Holds a title, summary, target URL, image URL and app name as public fields and reports the
 * outcome of a request made on it through a WebCallback. The fields are only stored here, and no
 * method in this class sends or reads them. Every ApiClient hook checks the callback for null
 * first. onSuccess then splits on the status code, while onFailure and onError pass straight
 * through.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

/**
 * Forwards request outcomes to the callback given at construction. With a null callback every
 * outcome is dropped.
 */
public final class AccountOpenRequest extends ApiClient {
    private WebCallback callback;
    public  String      title;
    public  String      summary;
    public  String      targetUrl;
    public  String      imageUrl;
    public  String      appName;

    /**
     * Every value is stored exactly as given, and none is checked for null or empty.
     */
    public AccountOpenRequest(Context context, String title, String summary, String targetUrl, String imageUrl, String appName, WebCallback callback) {
        this.context = context;
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.appName = appName;
        this.callback = callback;
    }

    @Override
    protected final void onSuccess(String statusCode, String errorMsg, JSONObject response) {
        if (this.callback == null) {
            return;
        }
        // Only status "1" counts as success. Any other code, null included, goes to onFailure with
        // the server's message.
        if ("1".equals(statusCode)) {
            this.callback.onSuccess();
            return;
        }
        this.callback.onFailure(statusCode, errorMsg);
    }

    @Override
    protected final void onFailure(String statusCode, String errorMsg) {
        if (this.callback == null) {
            return;
        }
        this.callback.onFailure(statusCode, errorMsg);
    }

    @Override
    protected final void onError(String errorMsg) {
        if (this.callback == null) {
            return;
        }
        this.callback.onError(errorMsg);
    }
}
