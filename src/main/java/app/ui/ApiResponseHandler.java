/*
 * Routes the three ApiClient result hooks to a DialogCallbackAdapter. A success response with
 * result code "1" becomes onSuccess; any other code, and any failure, becomes onFailure with the
 * code and message. Errors pass to onError. Each hook returns quietly when no callback was given.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class ApiResponseHandler extends ApiClient {
    private DialogCallbackAdapter                  callback;

    public String payload;     
    public String url;

    public ApiResponseHandler(Context context, String url, String payload, DialogCallbackAdapter callback)
    {
        this.context = context;
        this.url = url;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    protected final void onSuccess(String resultCode, String failedMsg, JSONObject responseJsonObj)
    {

        if (this.callback == null)
            return;

        // The code is compared as a string, so "1" succeeds, while a null code or a code such as
        // "01" goes to onFailure.
        if ("1".equals(resultCode)) {
            this.callback.onSuccess();
            return;
        }

        this.callback.onFailure(resultCode, failedMsg);
    }

    @Override
    protected final void onFailure(String resultCode, String message)
    {
        if (this.callback == null)
            return;

        this.callback.onFailure(resultCode, message);
    }

    @Override
    protected final void onError(String message)
    {
        if (this.callback == null)
            return;

        this.callback.onError(message);
    }
}
