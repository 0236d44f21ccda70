package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp callback of an ApiClient request: reads the reply on OkHttp's thread, then hands it to the
 * request on the main thread; a failed connection reaches the request's onError.
 */
final class ApiCallback implements Callback {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ApiClient client;

    ApiCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        mainHandler.post(new Runnable() {
            public void run() {
                client.onError("亲，您的网络不给力喔！");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        final Response read = response.newBuilder()
                .body(ResponseBody.create(body.contentType(), body.bytes())).build();
        mainHandler.post(new Runnable() {
            public void run() {
                client.onResponse(read);
            }
        });
    }
}
