/*
 * Sends a channel-config request for one bank and hands the result to an
 * AdvLoader.ProductCallback. A success code gives the first entry of "items" as a BankLimitInfo,
 * or null when there is none. Failures and errors go to the callback unchanged.
 */
package app.ui;

import android.content.Context;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChannelConfigLoader extends ApiClient {
    private String bankCode;
    private String bankName;
    private AdvLoader.ProductCallback listener;

    public ChannelConfigLoader(Context context, String bankName, String bankCode, AdvLoader.ProductCallback callback) {
        this.context = context;
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.listener = callback;
    }

    public final void getInstallId() {
        // TreeMap keeps the parameters sorted by key: bankcode, bankname, custtype.
        TreeMap params = new TreeMap();
        params.put("bankname", this.bankName);
        params.put("custtype", "0");
        params.put("bankcode", this.bankCode);
        request("kingdom.kfat.get_channel_config", "", params);
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject data) {
        // With no callback the response is ignored.
        if (this.listener == null) return;
        try {
            // Only code "1" counts as success; a missing or empty "items" still calls onProduct,
            // with null.
            if ("1".equals(code)) {
                BankLimitInfo limitInfo = null;
                if (!data.isNull("items")) {
                    JSONArray items = data.getJSONArray("items");
                    if (items.length() > 0) {
                        JSONObject item = items.getJSONObject(0);
                        limitInfo = new BankLimitInfo(item);
                    }
                }
                this.listener.onProduct(limitInfo);
            } else {
                // For example, message "busy" and code "7" give "busy ( 7 ) ".
                String errorMessage = message + " ( " + code + " ) ";
                this.listener.onFailure(code, errorMessage);
            }
            return;
        } catch (Exception e) {
            this.listener.onFailure(code, message);
            return;
        }
    }

    @Override
    protected final void onFailure(String code, String message) {
        if (this.listener == null) return;
        this.listener.onFailure(code, message);
    }

    @Override
    protected final void onError(String message) {
        if (this.listener == null) return;
        this.listener.onError(message);
    }
}
