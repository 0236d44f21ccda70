/*
 * A ValueCallback whose onReceiveValue ignores every value; the client given to the constructor is
 * only stored.
 */
package app.ui;

import android.webkit.ValueCallback;

import com.selrania.zhaozhaolicai.widget.WVJBWebViewClient;

public final class NoOpValueCallback implements ValueCallback
{
    private WVJBWebViewClient client;

    public NoOpValueCallback(WVJBWebViewClient client)
    {
        this.client = client;
    }

    @Override
    public final void onReceiveValue(Object value)
    {
        // No op
    }
}
