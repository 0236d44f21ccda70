/*
 * Single-method callback that receives the reply data for one bridge message.
 */
package app.ui;

/** The answer to a message from the page; WVJBWebViewClient hands it back to the page. */
public interface JsCallback {
    void respond(Object data);
}
