/*
 * Runnable that carries one message string from WebViewChromeClient to the activity's jsBridge.
 * processMessageString then runs on whatever thread executes the runnable.
 */
package app.ui;

/** Hands a message that the page sent as a "zylcmessage:" confirm to the bridge, on the main thread. */
final class JsConfirmRunnable implements Runnable {
    private final WebViewChromeClient client;
    private final String message;

    JsConfirmRunnable(WebViewChromeClient client, String message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public final void run() {
        client.activity.jsBridge.processMessageString(message);
    }
}
