/*
 * Fetches one page of the customer's bought funds from the "kingdom.kfat.get_f_qry_cust_buy_fund"
 * API and turns the reply into NetworkLess items. getProtocol sends the page size and page number.
 * The overridden onSuccess, onFailure and onError hooks each forward the outcome to the listener
 * and do nothing when it is null.
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.lesscode.NetworkLess;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BuyFundListRequest extends ApiClient {
    private BuyFundListCallback listener;
    private String pageSize;
    private String pageNumber;

    public BuyFundListRequest(Context context, String size, String number, BuyFundListCallback callback) {
        this.context = context;
        this.listener = callback;
        pageSize = size;
        pageNumber = number;
    }

    public final void getProtocol() {
        // A TreeMap keeps the parameters sorted by key, so pageNumber precedes pageSize regardless
        // of the insertion order.
        TreeMap<String, String> parameters = new TreeMap<>();
        parameters.put("pageSize", pageSize);
        parameters.put("pageNumber", pageNumber);
        request("kingdom.kfat.get_f_qry_cust_buy_fund", "V2.0", parameters);
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject data) {
        if (listener == null) {
            return;
        }
        try {
            // Only code "1" counts as success; any other code goes to onFailure with the server's
            // message, even if data is present.
            if ("1".equals(code)) {
                // The list stays null when items is absent, JSON null or an empty array, so the
                // listener must accept null rather than an empty list.
                ArrayList<NetworkLess> list = null;
                if (!data.isNull("items")) {
                    JSONArray array = data.getJSONArray("items");
                    if (array.length() > 0) {
                        list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            list.add(new NetworkLess(object));
                        }
                    }
                }
                listener.onNetworksLoaded(list);
            } else {
                listener.onFailure(code, message);
            }
        } catch (Exception e) {
            listener.onFailure(code, message);
        }
    }

    @Override
    protected final void onFailure(String errorCode, String errorMessage) {
        if (listener == null) {
            return;
        }
        listener.onFailure(errorCode, errorMessage);
    }

    @Override
    protected final void onError(String msg) {
        if (listener == null) {
            return;
        }
        listener.onError(msg);
    }
}
