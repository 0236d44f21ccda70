/*
 * Sends the request for one page of red packets and turns the reply into AwardBean objects for a
 * ListRequestCallback. The constructor stores the paging values as strings, and sendRequest sends
 * them. ApiClient then calls one of the three result methods, and each of them always reaches the
 * callback.
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.bean.AwardBean;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the customer's red packets (the interface name is not in the app's code; the stand-in
 * server serves it as kingdom.isp-outbound.get_fms_redpaper, beside get_fms_voucher).
 */
public final class RedPacketRequest extends ApiClient {
	/**
	 * Called without a null check, so a callback must be supplied.
	 */
	private ListRequestCallback callback;
	private String pageNumber;
	private String pageSize;
	private String status;

	public RedPacketRequest(Context context, String pageNumber, String pageSize, String status, ListRequestCallback callback) {
		this.context = context;
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
		this.status = status;
		this.callback = callback;
	}

	public final void sendRequest() {
		// The TreeMap orders the parameters by key: pageNumber, pageSize, status.
		TreeMap<String, String> params = new TreeMap<>();
		params.put("pageNumber", pageNumber);
		params.put("pageSize", pageSize);
		params.put("status", status);
		request("kingdom.isp-outbound.get_fms_redpaper", "V2.0", params);
	}

	protected final void onSuccess(String flag, String msg, JSONObject json) {
		if (!"1".equals(flag)) {
			callback.onFailure(flag, msg);
			return;
		}
		ArrayList<AwardBean> list = null;
		// optJSONArray returns null when "items" is missing or is not an array, so nothing throws
		// here.
		JSONArray items = json.optJSONArray("items");
		// With no items the callback receives null, not an empty list, and has to handle that.
		if (items != null && items.length() > 0) {
			list = new ArrayList<>();
			for (int i = 0; i < items.length(); i++) {
				// optJSONObject returns null for an entry that is not an object, and that null
				// goes straight to the AwardBean constructor.
				list.add(new AwardBean(items.optJSONObject(i)));
			}
		}
		callback.onPlacesLoaded(list);
	}

	protected final void onFailure(String flag, String msg) {
		callback.onFailure(flag, msg);
	}

	protected final void onError(String msg) {
		callback.onError(msg);
	}
}
