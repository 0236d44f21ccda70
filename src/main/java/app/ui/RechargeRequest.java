/*
 * Parses the reply to a recharge query into at most one RechargeResultBean and forwards it, or any
 * failure, to a MessageCenterCallback. ApiClient calls onSuccess, onFailure or onError. Each of
 * them does nothing when no listener was given. A reply counts as a success only when its flag is
 * "1".
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.bean.RechargeResultBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RechargeRequest extends ApiClient
{

    public String token;
    public String version;
    public String requestType;
    private MessageCenterCallback listener;

    @Override
    protected final void onSuccess(String s, String s1, JSONObject jsonobject)
    {
        if (listener == null)
        {
            return;
        }
        try
        {
            if ("1".equals(s))
            {
                // only the first entry of "items" is handed on, or null when there is none
                RechargeResultBean item;
                // isNull is true both for a missing key and for a JSON null, and either one gives
                // a null item.
                if (jsonobject.isNull("items"))
                {
                    item = null;
                } else
                {
                    // An "items" value that is not an array makes getJSONArray throw, and the
                    // catch reports that as onFailure.
                    JSONArray jsonarray = jsonobject.getJSONArray("items");
                    if (jsonarray.length() <= 0)
                    {
                        item = null;
                    } else
                    {
                        JSONObject first = jsonarray.getJSONObject(0);
                        item = new RechargeResultBean(first);
                    }
                }
                // This call sits inside the try, so an exception thrown by the listener's own
                // onItemDetail is also caught and reported as onFailure with the same flag and
                // message.
                listener.onItemDetail(item);
                return;
            }
            // Any flag other than "1", null included, becomes a failure that carries the server's
            // flag and message.
            listener.onFailure(s, s1);
            return;
        }
        catch (Exception exception)
        {
            listener.onFailure(s, s1);
            return;
        }
    }

    @Override
    protected final void onFailure(String s, String s1)
    {
        if (listener == null)
        {
            return;
        }
        listener.onFailure(s, s1);
    }

    @Override
    protected final void onError(String s)
    {
        if (listener == null)
        {
            return;
        }
        listener.onError(s);
    }

    /**
     * The arguments after the context fill requestType, version and token in that order, which
     * differs from the field order above.
     */
    public RechargeRequest(Context context1, String s, String s1, String s2, MessageCenterCallback searchlistener)
    {
        context = context1;
        token = s2;
        version = s1;
        requestType = s;
        listener = searchlistener;
    }
}
