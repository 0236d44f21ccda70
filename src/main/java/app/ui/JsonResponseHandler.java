/*
 * Turns an HTTP response or an ApiClient callback into a StatusCallback outcome: flag "1" calls
 * onEmpty, while any other flag or a non-2xx status calls onFailure with a code and message.
 * onResponse reads and parses the body itself, whereas onSuccess, onFailure and onError relay
 * results that arrive already split out. Every path does nothing when no listener was given.
 */
package app.ui;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class JsonResponseHandler extends ApiClient {
    private StatusCallback listener;
    public String url;
    public String action;
    public String token;

    public JsonResponseHandler(Context context, String action, String url, String token, StatusCallback statusCallback) {
        this.context = context;
        this.listener = statusCallback;
        this.url = url;
        this.action = action;
        this.token = token;
    }

    @Override
    protected final void onResponse(Response httpResponse) {
        // Without a listener it returns before the body is read.
        if (this.listener == null) return;
        try {
            boolean bool;
            // Only 2xx codes count as success; for example, a 404 with message "Not Found" reports
            // "Not Found ( 404 ) " under code "404".
            if (httpResponse.code() < 200 || httpResponse.code() >= 300) {
                bool = false;
            } else {
                bool = true;
            }

            if (bool) {
                ResponseBody responseBody = httpResponse.body();
                byte[] bytes = responseBody.bytes();
                MediaType contentType = responseBody.contentType();

                // Decodes with the charset from Content-Type, falling back to UTF-8 when the
                // header or its charset is absent.
                Charset charset = StandardCharsets.UTF_8;
                if (contentType != null && contentType.charset() != null) {
                    charset = contentType.charset();
                }

                JSONObject json = parseResponse(new String(bytes, charset.name()));
                if (json == null) {
                    onUnreadable(httpResponse);
                    return;
                }

                String flag = json.optString("flag");
                // A missing flag gives "" from optString and is reported as a failure; a missing
                // msg makes getString throw, which lands in the catch and is treated as
                // unreadable.
                String msg = json.getString("msg");

                if (!"1".equals(flag)) {
                    String message = msg + " ( " + flag + " ) ";
                    this.listener.onFailure(flag, message);
                } else {
                    this.listener.onEmpty();
                }
            } else {
                String statusCode = httpResponse.code() + "";
                String message = httpResponse.message() + " ( " + statusCode + " ) ";
                this.listener.onFailure(statusCode, message);
            }

        } catch (Exception e) {
            onUnreadable(httpResponse);
        }
    }

    @Override
    protected final void onSuccess(String flag, String msg, JSONObject data) {
        if (this.listener == null) return;
        if ("1".equals(flag)) {
            this.listener.onEmpty();
        } else {
            this.listener.onFailure(flag, msg);
        }
    }

    @Override
    protected final void onFailure(String code, String msg) {
        if (this.listener == null) return;
        this.listener.onFailure(code, msg);
    }

    @Override
    protected final void onError(String errMsg) {
        if (this.listener == null) return;
        this.listener.onError(errMsg);
    }
}
