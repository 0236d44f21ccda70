package app.ui;

public final class HttpExecutor {
    private static final HttpDispatcher dispatcher = new HttpDispatcher();

    public static void dispatch(final HttpRequest request, final Callback callback) {
        HttpExecutor.dispatcher.forRequest(request).enqueue(callback);
    }
}
