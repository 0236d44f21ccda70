/*
 * Sends the "kingdom.ifrs.get_user_key" call with a parameter map describing the device and app
 * build. It relays the outcome to a ValidateCallback through the overridden onSuccess, onFailure
 * and onError hooks. Each hook returns quietly when no callback was given.
 */
package app.ui;

import android.content.Context;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserKeyRequest extends ApiClient {
    private ValidateCallback callback;

    public UserKeyRequest(Context context, ValidateCallback callback) {
        super();
        this.context = context;
        this.callback = callback;
    }

    public final void requestUserKey() {
        TreeMap treemap = new TreeMap();
        treemap.put("system", "Android");
        // The device id is computed only while AppInfo.appIdentify is null, then kept there for
        // later requests.
        if (AppInfo.appIdentify == null) {
            AppInfo.appIdentify = getDeviceId2();
        }
        treemap.put("appidentify", AppInfo.appIdentify);
        treemap.put("versioncode", AppInfo.versionCode);
        treemap.put("systemversion", AppInfo.systemVersion);
        treemap.put("appmarketcode", AppInfo.marketCode);
        treemap.put("fuse", "1");
        request("kingdom.ifrs.get_user_key", "", treemap);
    }

    @Override
    protected final void onSuccess(String flag, String msg, JSONObject jsonobject) {

        if (callback == null) {

            return;
        }

        // A JSON exception, or one thrown by the callback, is caught and dropped here, so in that
        // case no callback is made.
        try {

            // Flag "1" means success: the first element of items is wrapped in a
            // ServiceErrorHelper for onRecord. A null, missing or empty items array gives
            // onRecord(null), and any other flag, including null, goes to onFailure.
            if ("1".equals(flag)) {

                ServiceErrorHelper result = null;
                if (!jsonobject.isNull("items")) {

                    JSONArray jsonarray = jsonobject.getJSONArray("items");
                    if (jsonarray.length() <= 0) {
                        result = null;
                    } else {

                        JSONObject jsonobject1 = jsonarray.getJSONObject(0);
                        result = new ServiceErrorHelper(jsonobject1);
                    }
                }
                callback.onRecord(result);
            } else {

                callback.onFailure(flag, msg);
            }
        } catch (Exception exception) {
        }
    }

    @Override
    protected final void onFailure(String flag, String msg) {

        if (callback == null) {

            return;
        }

        callback.onFailure(flag, msg);
    }

    @Override
    protected final void onError(String msg) {

        if (callback == null) {

            return;
        }

        callback.onError(msg);
    }
}
