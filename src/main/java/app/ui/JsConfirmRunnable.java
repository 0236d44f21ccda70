package app.ui;

final class JsConfirmRunnable implements Runnable {
    private WebViewChromeClient client;
    private String message;

    JsConfirmRunnable(WebViewChromeClient client, String message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public final void run() {
        this.client.activity.jsBridge.processMessageString(this.message);
    }
}
