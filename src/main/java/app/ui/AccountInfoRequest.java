package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 查询已绑定的银行卡；bankAccount 不为空时只查这张卡
 */
public final class AccountInfoRequest extends ApiClient {
    public String bankAccount;
    private AdvLoader.BankcardListCallback listener;

    public AccountInfoRequest(Context context, AdvLoader.BankcardListCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void load() {
        TreeMap<String, String> params = new TreeMap<>();
        if (bankAccount != null) {
            params.put("bankaccount", bankAccount);
        }
        request("kingdom.kfat.get_cust_bankaccount_list", "V2.0", params);
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject data) {
        if (listener == null) {
            return;
        }
        if (!"1".equals(code)) {
            listener.onFailure(code, message);
            return;
        }
        ArrayList<BankcardInfoBean> cards = new ArrayList<>();
        JSONArray items = data.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            cards.add(new BankcardInfoBean(items.optJSONObject(i)));
        }
        listener.onBankcardsLoaded(cards);
    }

    @Override
    protected final void onFailure(String code, String message) {
        if (listener != null) {
            listener.onFailure(code, message);
        }
    }

    @Override
    protected final void onError(String message) {
        if (listener != null) {
            listener.onError(message);
        }
    }
}
