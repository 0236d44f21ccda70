/*
 * Turns ApiClient results into AccountInfoCallback calls. On result code "1" it builds an
 * AnnouncementInfo from the response's "items" array and passes it to onAccountLoaded. The value
 * passed is null when the array is missing, JSON null or empty. Other codes and failures go to
 * onFailure, and errors go to onError; nothing happens without a callback.
 */
package app.ui;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemResponseHandler extends ApiClient
{

    private AccountInfoCallback callback;

    public ItemResponseHandler(Context context,
                                   AccountInfoCallback balanceCallback)
    {
        this.context = context;
        this.callback = balanceCallback;
    }

    @Override
    protected final void onSuccess(String result, String message, JSONObject json)
    {
        if (callback == null)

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

                    // An empty array leaves announcementInfo null, and onAccountLoaded is still
                    // called with it.
                    if (itemArray.length() > 0)
                    {
                        JSONObject itemObject = (JSONObject)itemArray.get(0);
                        announcementInfo = new AnnouncementInfo(itemObject);
                    }
                }

                callback.onAccountLoaded(announcementInfo);

                return;
            }

            callback.onFailure(result, message);

            return;
        }
        catch (Exception e)
        {
            // Reached when json is null, when the first element is not a JSONObject, or when the
            // AnnouncementInfo constructor or onAccountLoaded throws. The callback then sees the
            // original code and message as a failure.
            callback.onFailure(result, message);
        }
    }

    @Override
    protected final void onFailure(String result, String message)
    {
        if (callback == null)
            return;

        callback.onFailure(result, message);
    }

    @Override
    protected final void onError(String message)
    {
        if (callback == null)
            return;

        callback.onError(message);
    }
}
