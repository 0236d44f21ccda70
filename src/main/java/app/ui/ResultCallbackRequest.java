/*
 * Routes ApiClient results to a Callback2. A success response with code "1" calls onSuccess, any
 * other code goes to onFailure with its message, and failures and errors are passed on unchanged.
 * The response data is ignored, and a null callback makes every result a no-op.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class ResultCallbackRequest extends ApiClient {
    private Callback2 callback7;
    public String apiName;
    public String apiVersion;
    public ResultCallbackRequest(Context context, String apiName, String apiVersion, Callback2 callback) {
        this.context = context;
        this.apiName = apiName;
        this.apiVersion = apiVersion;
        this.callback7 = callback;
    }
    @Override
    protected final void onSuccess(String code, String message, JSONObject objData) {
        if(callback7 == null) return;
        // Comparing from the literal means a null code counts as a failure instead of throwing.
        if("1".equals(code)) {
            callback7.onSuccess();
        } else {
            callback7.onFailure(code, message);
        }
    }
    @Override
    protected final void onFailure(String code, String message) {
        if(callback7 == null) return;
        callback7.onFailure(code, message);
    }
    @Override
    protected final void onError(String exMessage) {
        if(callback7 == null) return;
        callback7.onError(exMessage);
    }
}
