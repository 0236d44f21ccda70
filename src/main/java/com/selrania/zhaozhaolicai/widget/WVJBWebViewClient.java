/*
 * Keeps the app side of the bridge in two maps: named handlers for messages from the page, and
 * pending callbacks for the app's own calls, keyed "java_cb_1", "java_cb_2" and so on. Every
 * incoming text goes through processMessageString, which either completes a pending call by
 * responseId or runs the handler chosen by handlerName. Outgoing messages are written as JSON
 * literals into a call of _handleMessageFromJava, which exists in a page only after onPageFinished
 * has run the page script.
 */
package com.selrania.zhaozhaolicai.widget;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.JsCallback;
import app.ui.MessageDispatchTask;
import app.ui.NoOpValueCallback;

/**
 * The bridge between the page in a WebView and the app. The page sends a message
 * {handlerName, data, callbackId} as JSON text, through window.WVJBInterface.send(text) or through
 * confirm("zylcmessage:" + text) (WebViewChromeClient); the handler answers through its JsCallback,
 * which hands {responseId, responseData} to the page's window.WebViewJavascriptBridge. Messages the
 * app sends with callHandler go the other way, and the page's answer comes back by responseId.
 */
public class WVJBWebViewClient extends WebViewClient {

    /**
     * data is whatever message.opt("data") holds: a JSONObject, JSONArray, string, number,
     * boolean, or null when the key is absent.
     */
    public interface MessageHandler {
        void onMessage(Object data, JsCallback callback);
    }

    /** Called by the page from its own thread; the message is handled on the main thread. */
    public static final class MyJavascriptInterface {
        public final WVJBWebViewClient client;

        MyJavascriptInterface(WVJBWebViewClient client) {
            this.client = client;
        }

        @JavascriptInterface
        public void send(String message) {
            // Methods of a JavascriptInterface object run on a WebView thread, not the main one;
            // the handler and callback maps are plain HashMaps with no locking, so posting keeps
            // all access to them on the main thread.
            client.activity.runOnUiThread(new MessageDispatchTask(this, message));
        }
    }

    // The page side of the bridge, put into each page when it has loaded.
    private static final String PAGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},next=0;"
            + "function send(m){var t=JSON.stringify(m);"
            + "if(window.WVJBInterface)WVJBInterface.send(t);else confirm('zylcmessage:'+t);}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){m.callbackId='js_cb_'+(++next);callbacks[m.callbackId]=cb;}send(m);},"
            + "_handleMessageFromJava:function(m){if(m.responseId){var cb=callbacks[m.responseId];"
            + "delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var h=handlers[m.handlerName];if(h)h(m.data,function(d){"
            + "if(m.callbackId)send({responseId:m.callbackId,responseData:d});});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    final Activity activity;
    private final WebView webView;
    private final MessageHandler defaultHandler;
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private final Map<String, JsCallback> callbacks = new HashMap<>();
    private int nextCallbackId;
    private boolean logging;

    public WVJBWebViewClient(Activity activity, WebView webView, MessageHandler handler) {
        this.activity = activity;
        this.webView = webView;
        this.defaultHandler = handler;
        // The name must match window.WVJBInterface in the page script; an injected object is seen
        // by pages loaded after this call.
        webView.addJavascriptInterface(new MyJavascriptInterface(this), "WVJBInterface");
    }

    public void enableLogging() {
        logging = true;
    }

    /**
     * A second registration under the same name replaces the first.
     */
    public void registerHandler(String name, MessageHandler handler) {
        handlers.put(name, handler);
    }

    public void callHandler(String name, Object data, JsCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", name);
            message.put("data", data);
            // Without a callback no callbackId is sent, and the page script then sends no answer
            // back.
            if (callback != null) {
                String callbackId = "java_cb_" + (++nextCallbackId);
                callbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatch(message);
    }

    public void processMessageString(String text) {
        if (logging) {
            Log.d("WVJB", "RCVD " + text);
        }
        try {
            JSONObject message = new JSONObject(text);
            // A response removes its callback, so a repeated responseId, or one never issued,
            // finds nothing and is dropped.
            if (message.has("responseId")) {
                JsCallback callback = callbacks.remove(message.getString("responseId"));
                if (callback != null) {
                    callback.respond(message.opt("responseData"));
                }
                return;
            }
            // The default handler is used only when handlerName is absent: {"handlerName":"share"}
            // with no "share" registered is logged and dropped, while {"data":1} goes to the
            // default.
            MessageHandler handler = message.has("handlerName") ? handlers.get(message.getString("handlerName")) : defaultHandler;
            if (handler == null) {
                Log.w("WVJB", "no handler for " + text);
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            // Each respond call dispatches one response; the page script deletes its callback on
            // the first, so a second answer for the same id is ignored there.
            handler.onMessage(message.opt("data"), new JsCallback() {
                @Override
                public void respond(Object data) {
                    // A page message without callbackId asked for no answer, so responding does
                    // nothing.
                    if (callbackId == null) {
                        return;
                    }
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dispatch(response);
                }
            });
        } catch (JSONException e) {
            // Text that is not a JSON object is logged and dropped.
            Log.w("WVJB", "bad message " + text, e);
        }
    }

    private void dispatch(JSONObject message) {
        if (logging) {
            Log.d("WVJB", "SEND " + message);
        }
        // message.toString() is a JSON object, itself a valid JavaScript literal, so it is passed
        // as the argument directly; evaluateJavascript must be called on the main thread, like
        // other WebView methods.
        webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromJava(" + message + ");", new NoOpValueCallback(this));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished load. The script returns at once if the bridge exists;
        // otherwise it defines the bridge and fires WebViewJavascriptBridgeReady for page code
        // waiting to register handlers.
        view.evaluateJavascript(PAGE_SCRIPT, new NoOpValueCallback(this));
    }
}
