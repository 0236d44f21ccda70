/*
 * Runnable that hands one stored message string to the web view client of a JavaScript interface,
 * so the dispatch can be posted and run later.
 */
package app.ui;

import com.selrania.zhaozhaolicai.widget.WVJBWebViewClient;

public final class MessageDispatchTask
    implements Runnable
{

    private WVJBWebViewClient.MyJavascriptInterface jsInterface;
    private String message;

    @Override
    public final void run()
    {
        jsInterface.client.processMessageString(message);
    }

    public MessageDispatchTask(WVJBWebViewClient.MyJavascriptInterface myjavascriptinterface, String s)
    {
        jsInterface = myjavascriptinterface;
        message = s;
    }
}
