package app.ui;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemResponseHandler extends ApiClient
{

    private AccountInfoCallback callback10;

    public ItemResponseHandler(Context context,
                                   AccountInfoCallback balanceCallback)
    {
        this.context = context;
        this.callback10 = balanceCallback;
    }

    @Override
    protected final void onSuccess(String result, String message, JSONObject json)
    {
        if (callback10 == null)

            return;

        try
        {
            if ("1".equals(result))
            {
                AnnouncementInfo announcementInfo = null;

                // only the first entry of "items" is delivered
                if (!json.isNull("items"))
                {
                    JSONArray itemArray = json.getJSONArray("items");

                    if (itemArray.length() > 0)
                    {
                        JSONObject itemObject = (JSONObject)itemArray.get(0);
                        announcementInfo = new AnnouncementInfo(itemObject);
                    }
                }

                callback10.onAccountLoaded(announcementInfo);

                return;
            }

            callback10.onFailure(result, message);

            return;
        }
        catch (Exception e)
        {
            callback10.onFailure(result, message);
        }
    }

    @Override
    protected final void onFailure(String result, String message)
    {
        if (callback10 == null)
            return;

        callback10.onFailure(result, message);
    }

    @Override
    protected final void onError(String message)
    {
        if (callback10 == null)
            return;

        callback10.onError(message);
    }
}
