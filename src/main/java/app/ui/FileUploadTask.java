/*
 * Uploads a byte array as the multipart part "file" through ApiClient.uploadFile, with document
 * and user ids, and reports the outcome to an AvatarUploadCallback. Callers construct the task and
 * then call upload(), after which ApiClient answers through one of the overridden hooks.
 * onResponse reads the raw HTTP reply itself, while onSuccess checks an already parsed result;
 * both treat only a "state" of "SUCCESS" as success. Every hook does nothing when the callback is
 * null.
 */
package app.ui;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class FileUploadTask extends ApiClient {
    private AvatarUploadCallback callback;
    private byte[] fileData;
    private String docId;
    private String wsUser;

    public FileUploadTask(Context context, String wsUser, String docId, byte[] fileData, AvatarUploadCallback callback) {
        this.context = context;
        this.callback = callback;
        this.fileData = fileData;
        this.docId = docId;
        this.wsUser = wsUser;
    }

    public final void upload() {
        TreeMap<String, String> params = new TreeMap<>();
        // The same docId is sent as both "docid" and "businessid"; the TreeMap keeps the
        // parameters in key order.
        params.put("docid", this.docId);
        params.put("businessid", this.docId);
        params.put("wsuser", this.wsUser);
        params.put("funcid", "25050");
        params.put("typeno", "100101");
        uploadFile(params, "file", this.fileData);
    }

    @Override // app.ui.ApiClient
    protected final void onResponse(Response response) {
        if (this.callback != null) {
            try {
                // Only codes 200 to 299 count as a reply; a 404 yields status "404" and the
                // message text followed by " ( 404 ) ".
                if (response.code() < 200 || response.code() >= 300) {
                    String status = "" + ("" + response.code());
                    String msg = response.message() + " ( " + status + " ) ";
                    this.callback.onFailure(status, msg);
                    return;
                }
                ResponseBody responseBody = response.body();
                byte[] bytes = responseBody.bytes();
                MediaType contentType = responseBody.contentType();
                Charset charset;
                // The charset comes from the Content-Type header and falls back to UTF-8 when the
                // header or its charset parameter is missing.
                if (contentType != null) {
                    charset = contentType.charset(StandardCharsets.UTF_8);
                } else {
                    charset = StandardCharsets.UTF_8;
                }
                String body = new String(bytes, charset.name());
                JSONObject jsonObject = new JSONObject(body);
                // A body without state "SUCCESS" is reported as code "0" with an empty message,
                // the same as a missing body or invalid JSON caught below.
                if ("SUCCESS".equals(jsonObject.optString("state"))) {
                    this.callback.onShow();
                } else {
                    this.callback.onFailure("0", "");
                }
            } catch (Exception e) {
                this.callback.onFailure("0", "");
            }
        }
    }

    @Override // app.ui.ApiClient
    protected final void onSuccess(String code, String msg, JSONObject result) {
        if (this.callback != null) {
            if ("SUCCESS".equals(result.optString("state"))) {
                this.callback.onShow();
            } else {
                this.callback.onFailure("0", "");
            }
        }
    }

    @Override // app.ui.ApiClient
    protected final void onFailure(String code, String msg) {
        if (this.callback != null) {
            this.callback.onFailure(code, msg);
        }
    }

    @Override // app.ui.ApiClient
    protected final void onError(String msg) {
        if (this.callback != null) {
            this.callback.onError(msg);
        }
    }
}
