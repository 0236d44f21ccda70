// Stand-in for xUtils 2's HttpUtils (not served by a registry): only the file download the app
// calls, done for real over OkHttp; callbacks run on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int poolSize = 3;
    private ExecutorService executor;

    public HttpUtils configRequestThreadPoolSize(int size) {
        poolSize = size;
        return this;
    }

    /** Downloads url into target; with autoResume a partly written target is continued. */
    public void download(final String url, final String target, final boolean autoResume, boolean autoRename,
                         final RequestCallBack<File> callback) {
        // autoRename is ignored and nothing is returned here, unlike xUtils, where download
        // returns an HttpHandler that can cancel the transfer and autoRename names the file from
        // the response.
        if (executor == null) executor = Executors.newFixedThreadPool(poolSize);
        callback.onStart();
        executor.execute(new Runnable() {
            public void run() {
                final File file = new File(target);
                long have = autoResume && file.exists() ? file.length() : 0;
                Request.Builder request = new Request.Builder().url(url);
                if (have > 0) request.header("Range", "bytes=" + have + "-");
                try (Response response = client.newCall(request.build()).execute()) {
                    if (!response.isSuccessful()) throw new HttpException(response.code() + " " + response.message());
                    boolean append = response.code() == 206;
                    long done = append ? have : 0;
                    final long total = done + response.body().contentLength();
                    byte[] buffer = new byte[8192];
                    int n, lastPercent = -1;
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final long current = done;
                            int percent = total > 0 ? (int) (100 * done / total) : -1;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                post(new Runnable() { public void run() { callback.onLoading(total, current, false); } });
                            }
                        }
                    }
                    post(new Runnable() { public void run() { callback.onSuccess(new ResponseInfo<File>(file)); } });
                } catch (final Exception e) {
                    final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
                    post(new Runnable() { public void run() { callback.onFailure(error, e.getMessage()); } });
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
