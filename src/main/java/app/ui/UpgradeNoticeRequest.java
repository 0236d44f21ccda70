/*
 * Requests the upgrade notice from the kingdom.ifrs.get_upgrade_notice API, version V1.0, and
 * reports the result to a MessageSender. A code of "1" delivers the first entry of the response's
 * items array wrapped in a Payload, or null when there is none. Other codes, failures and errors
 * go to the matching callback method.
 */
package app.ui;

import android.content.Context;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpgradeNoticeRequest extends ApiClient {
    private MessageSender callback;
    public UpgradeNoticeRequest(Context context, MessageSender callback) {
        this.context = context;
        this.callback = callback;
    }
    public final void requestUpgradeNotice() {
        // A TreeMap keeps the parameters sorted by key, so they reach request as channel,
        // packageid, system, systemversion, versioncode.
        TreeMap treeMap = new TreeMap();
        treeMap.put("system", "android");
        treeMap.put("versioncode", "" + CardNumberMasker.getVersionCode(context));
        treeMap.put("systemversion", AppInfo.systemVersion);
        treeMap.put("packageid", "" + CardNumberMasker.getPackageId(context));
        treeMap.put("channel", AppInfo.channel);
        request("kingdom.ifrs.get_upgrade_notice", "V1.0", treeMap);
    }
    @Override
    protected final void onSuccess(String code, String message, JSONObject objData) {
        // With no callback, every result is dropped.
        if(callback == null) return;
        try {
            if("1".equals(code)) {
                Payload upgradeNotice = null;
                // A missing or null items entry, or an empty array, leaves upgradeNotice null,
                // which is still delivered as a loaded result.
                if(!objData.isNull("items")) {
                    JSONArray arr_items = objData.getJSONArray("items");
                    if(arr_items != null && arr_items.length() > 0) {
                        upgradeNotice = new Payload(arr_items.getJSONObject(0));
                    }
                }
                callback.onItemLoaded(upgradeNotice);
            } else {
                callback.onFailure(code, message);
            }
        } catch (Exception e) {
            callback.onFailure(code, message);
        }
    }
    @Override
    protected final void onFailure(String code, String message) {
        if(callback == null) return;
        callback.onFailure(code, message);
    }
    @Override
    protected final void onError(String exMessage) {
        if(callback == null) return;
        callback.onError(exMessage);
    }
}
