/*
 * Asks a remote API for a map from business source to status and passes it to an
 * AdvLoader.MapResultCallback. getInstallId builds the parameters and calls the inherited request.
 * The result comes back through one of the three overrides, and each of them does nothing while
 * callback is null.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BorderStatusRequest extends ApiClient {
	private String businessCodes;
	private AdvLoader.MapResultCallback callback;
	private String group;

	public BorderStatusRequest(Context context, String bizCode, String groupName, AdvLoader.MapResultCallback callback) {
		this.context = context;
		this.callback = callback;
		businessCodes = bizCode;
		group = groupName;
	}

	/**
	 * A null or empty value leaves its key out of the request completely. The TreeMap sends the
	 * keys in sorted order.
	 */
	public final void getInstallId() {
		TreeMap<String, String> param = new TreeMap<>();
		if (!TextUtils.isEmpty(businessCodes)) {
			param.put("bussnessscodes", businessCodes);
		}
		if (!TextUtils.isEmpty(group)) {
			param.put("group", group);
		}
		request("kingdom.ifrs-business.get_find_border", "V1.0", param);
	}

	@Override
	protected final void onSuccess(String code, String errMsg, JSONObject json) {
		if (callback == null) {
			return;
		}
		try {
			// Only code "1" is parsed. The result can be null when items is missing or empty, and
			// onResult still receives that null rather than a failure. A JSONException while
			// parsing is reported through onFailure with the server's code.
			if ("1".equals(code)) {
				HashMap<String, String> result = parseBorderItems(json);
				callback.onResult(result);
			} else {
				callback.onFailure(code, errMsg);
			}
		} catch (Exception e) {
			callback.onFailure(code, errMsg);
		}
	}

	@Override
	protected final void onFailure(String code, String errMsg) {
		if (callback == null) {
			return;
		}
		callback.onFailure(code, errMsg);
	}

	@Override
	protected final void onError(String error) {
		if (callback == null) {
			return;
		}
		callback.onError(error);
	}

	/**
	 * Items that lack either field, or have it empty, are skipped. When a source repeats, the
	 * later item wins: A→1 followed by A→0 gives {A=0}.
	 */
	private static HashMap<String, String> parseBorderItems(JSONObject jsonObject) throws JSONException {
		if (jsonObject.isNull("items")) {
			return null;
		} else {
			JSONArray array = jsonObject.getJSONArray("items");
			if (array.length() <= 0) {
				return null;
			}

			HashMap<String, String> hashMap = new HashMap<>();
			array.length();

			for (int i = 0; i < array.length(); ++i) {
				JSONObject item = array.getJSONObject(i);

				String source = "";
				String status = "";
				if (!item.isNull("bussnesssource")) {
					source = item.getString("bussnesssource");
				}
				if (!item.isNull("redstatus")) {
					status = item.getString("redstatus");
				}
				if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(status)) {
					hashMap.put(source, status);
				}
			}

			return hashMap;
		}
	}
}
