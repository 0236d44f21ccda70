/*
 * Loads the customer's bound bank cards through ApiClient and hands them to a
 * BankcardListCallback. The caller builds it with a context and a callback, may set bankAccount,
 * then calls load. The ApiClient hooks below pass every outcome to that same callback: a list on
 * status "1", a failure or an error otherwise.
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The customer's bound bank cards (kingdom.kfat.get_cust_bankcard_list), optionally only the one
 * of bankAccount.
 */
public final class AccountInfoRequest extends ApiClient {
    private AdvLoader.BankcardListCallback callback;
    public String bankAccount;

    public AccountInfoRequest(Context context, AdvLoader.BankcardListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void load() {
        TreeMap<String, String> map = new TreeMap<>();
        // Set bankAccount before calling load, because it is read only here. While it is null, no
        // bankaccount key is sent at all.
        if (bankAccount != null) {
            map.put("bankaccount", bankAccount);
        }
        request("kingdom.kfat.get_cust_bankcard_list", "", map);
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject payload) {
        // Any code other than "1", null included, goes to the callback's onFailure with the
        // server's message, even though the transport succeeded.
        if (!"1".equals(code)) {
            callback.onFailure(code, message);
            return;
        }
        ArrayList<BankcardInfoBean> cards = new ArrayList<>();
        JSONArray items = payload.optJSONArray("items");
        // The null check is in the loop condition, so a payload without items gives an empty list
        // and still reaches onBankcardsLoaded. optJSONObject hands a non-object entry to
        // BankcardInfoBean as null.
        for (int i = 0; items != null && i < items.length(); i++) {
            cards.add(new BankcardInfoBean(items.optJSONObject(i)));
        }
        callback.onBankcardsLoaded(cards);
    }

    @Override
    protected final void onFailure(String code, String message) {
        callback.onFailure(code, message);
    }

    @Override
    protected final void onError(String message) {
        callback.onError(message);
    }
}
