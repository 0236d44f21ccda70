package app.ui;

import android.content.Context;

import java.nio.charset.Charset;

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
        if (this.listener == null) return;
        try {
            boolean bool;
            if (httpResponse.code() < 200 || httpResponse.code() >= 300) {
                bool = false;
            } else {
                bool = true;
            }

            if (bool) {
                ResponseBody responseBody = httpResponse.body();
                byte[] bytes = responseBody.bytes();
                MediaType contentType = responseBody.contentType();

                Charset charset = Charsets.UTF_8;
                if (contentType != null && contentType.charset() != null) {
                    charset = contentType.charset();
                }

                JSONObject parseResponse = parseResponse(new String(bytes, charset.name()));
                if (parseResponse == null) {
                    onUnreadable(httpResponse);
                    return;
                }

                String optString = parseResponse.optString("flag");
                String optString2 = parseResponse.getString("msg");

                if (!"1".equals(optString)) {
                    String statusCode = optString2 + " ( " + optString + " ) ";
                    this.listener.onFailure(optString, statusCode);
                } else {
                    this.listener.onEmpty();
                }
            } else {
                String int_statusCode = httpResponse.code() + "";
                String message = httpResponse.message() + " ( " + int_statusCode + " ) ";
                this.listener.onFailure(int_statusCode, message);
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
