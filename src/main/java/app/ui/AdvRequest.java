/*
 * Requests one page of ads for a position and turns the items array into AdvItemBean objects for
 * an AdListCallback. Construct it with the position and paging values, then call request. The
 * ApiClient hooks pass status "1" results on as a list and everything else as a failure or an
 * error.
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The ads of one position (typeno: 161 home banner, 154 products banner, 155 splash), one page.
 */
public final class AdvRequest extends ApiClient {
    private String typeNo;
    private String pageNumber;
    private String pageSize;
    private AdvLoader.AdListCallback listener;

    public AdvRequest(Context context, String typeNo, String pageNumber, String pageSize, AdvLoader.AdListCallback listener) {
        this.context = context;
        this.typeNo = typeNo;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.listener = listener;
    }

    /**
     * All three values go out as given strings, and null values are put into the map too. TreeMap
     * keeps the keys sorted as pageNumber, pageSize, typeno.
     */
    public final void request() {
        TreeMap<String, Object> param = new TreeMap<String, Object>();
        param.put("typeno", typeNo);
        param.put("pageNumber", pageNumber);
        param.put("pageSize", pageSize);
        request("kingdom.kfat.doc_get_adurl_by_typeno", "V1.0", param);
    }

    @Override
    protected final void onSuccess(String code, String msg, JSONObject json) {
        if (!"1".equals(code)) {
            listener.onFailure(code, msg);
            return;
        }
        ArrayList<AdvItemBean> list = new ArrayList<AdvItemBean>();
        JSONArray items = json.optJSONArray("items");
        // A missing items array gives an empty list. Each element goes through optJSONObject, so a
        // non-object entry reaches AdvItemBean as null.
        for (int i = 0; items != null && i < items.length(); i++) {
            list.add(new AdvItemBean(items.optJSONObject(i)));
        }
        listener.onAdsLoaded(list);
    }

    @Override
    protected final void onFailure(String code, String msg) {
        listener.onFailure(code, msg);
    }

    @Override
    protected final void onError(String msg) {
        listener.onError(msg);
    }
}
