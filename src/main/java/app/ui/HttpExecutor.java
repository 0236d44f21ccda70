/*
 * Sends OkHttp requests asynchronously through one static client that all callers share.
 */
package app.ui;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpExecutor {
    private static final OkHttpClient dispatcher = new OkHttpClient();

    public static void dispatch(final Request request, final Callback callback) {
        // enqueue returns at once, and the result reaches the callback later on an OkHttp worker
        // thread.
        HttpExecutor.dispatcher.newCall(request).enqueue(callback);
    }
}
