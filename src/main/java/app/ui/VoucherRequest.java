/*
 * Requests one page of vouchers filtered by status and fund code, and passes the parsed AwardBean
 * list or the failure to a ListRequestCallback; a null callback ignores every result.
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.bean.AwardBean;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VoucherRequest extends ApiClient {
	private ListRequestCallback callback;
	private String fundCode;
	private String pageNumber;
	private String pageSize;
	private String status;

	public VoucherRequest(Context context, String pageNumber, String pageSize, String status,
			String fundCode, ListRequestCallback callback) {
		this.context = context;
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
		this.status = status;
		this.fundCode = fundCode;
		this.callback = callback;
	}

	public final void sendRequest() {
		// The TreeMap sorts keys, so they go out as fundcode, pageNumber, pageSize, status.
		TreeMap localTreeMap = new TreeMap();
		localTreeMap.put("pageNumber", this.pageNumber);
		localTreeMap.put("pageSize", this.pageSize);
		localTreeMap.put("status", this.status);
		localTreeMap.put("fundcode", this.fundCode);
		request("kingdom.isp-outbound.get_fms_voucher", "V2.0", localTreeMap);
	}

	protected final void onSuccess(String flag, String msg, JSONObject paramJSONObject) {
		if (this.callback == null)
			return;
		try {
			if ("1".equals(flag)) {
				// The list stays null, not empty, when items is missing, null or an empty array.
				ArrayList<AwardBean> localArrayList = null;
				if (!(paramJSONObject.isNull("items"))) {
					JSONArray localJSONArray = paramJSONObject.getJSONArray("items");
					if (localJSONArray.length() > 0) {
						localArrayList = new ArrayList<>();
						for (int i = 0; i < localJSONArray.length(); i++) {
							JSONObject localJSONObject = localJSONArray.getJSONObject(i);
							localArrayList.add(new AwardBean(localJSONObject));
						}
					}
				}
				// If onPlacesLoaded itself throws, the catch below also reports onFailure with the
				// same flag and msg.
				this.callback.onPlacesLoaded(localArrayList);
				return;
			} else {
				// Any flag other than "1", such as "0", is reported as a failure with the server's
				// message.
				this.callback.onFailure(flag, msg);
			}
		} catch (Exception localException) {
			this.callback.onFailure(flag, msg);
		}
	}

	protected final void onFailure(String flag, String msg) {
		if (this.callback == null)
			return;
		this.callback.onFailure(flag, msg);
	}

	protected final void onError(String msg) {
		if (this.callback == null)
			return;
		this.callback.onError(msg);
	}
}
