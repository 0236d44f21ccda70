/*
 * Asks the upgrade endpoint whether a tip should be shown. check sends a plain GET to the upgrade
 * URL, and the shared ApiCallback feeds the reply back into onSuccess. Code "1" passes the tip
 * title and text to the UpdateInfo callback, and any other code calls onNoUpdate. Failures and
 * errors are dropped silently.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.TreeMap;

import okhttp3.Request;

import org.json.JSONObject;

public final class MaintenanceCheckRequest extends ApiClient
{

    private UpdateInfo callback;
    private ApiCallback handler;

    public MaintenanceCheckRequest(Context context, UpdateInfo callback)
    {
        handler = new ApiCallback(this);
        this.context = context;
        this.callback = callback;
    }

    public final void check()
    {
        // No parameters are sent, because the overridden post builds a GET and ignores its map.
        post(null);
    }

    @Override
    protected final void onSuccess(String flag, String msg, JSONObject jsonobject)
    {
        // With no callback the reply is discarded, and that includes the no-update case.
        if (callback == null)
        {
            return;
        }
        if ("1".equals(flag))
        {
            try
            {
                String tips = jsonobject.optString("tips");
                String title = jsonobject.optString("tipstitle");
                callback.showTips(title, tips);
                return;
            }
            catch (Exception exception)
            {
                return;
            }
        }
        callback.onNoUpdate();
    }

    @Override
    protected final void onFailure(String flag, String msg)
    {
    }

    @Override
    protected final void onError(String msg)
    {
    }

    @Override
    protected final void post(TreeMap<String, String> treemap)
    {
        // The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        NetworkInfo networkinfo = ((ConnectivityManager)App.appContext.getSystemService("connectivity")).getActiveNetworkInfo();
        // no request without an available network
        if (networkinfo == null || !networkinfo.isAvailable())
        {
            return;
        }
        currentRequest = new Request.Builder().url(getApiUrl()).method("GET", null).build();
        HttpExecutor.dispatch(currentRequest, handler);
    }

    @Override
    protected final String getApiUrl()
    {
        StringBuffer stringbuffer = new StringBuffer();
        // The current time in milliseconds is appended directly to the upgrade URL with no
        // separator, followed by "&xkcuitraceid=" and the trace id.
        stringbuffer.append(AppConfig.getUpgradeUrl()).append((new StringBuilder()).append(System.currentTimeMillis()).append("&xkcuitraceid=").append(getTraceId()).toString());
        return stringbuffer.toString();
    }
}
