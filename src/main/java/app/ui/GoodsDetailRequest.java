/*
 * Requests one page of goods detail entries by page size and number and turns the reply's items
 * into FileUtils objects for a PayListCallback, skipping every outcome when the listener is null.
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.configview.utils.FileUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GoodsDetailRequest extends ApiClient {

	private String pageSize;
	private String pageNumber;
	private PayListCallback listener;

	public GoodsDetailRequest(Context context, String pageSize, String pageNumber, PayListCallback listener) {
		this.context = context;
		this.listener = listener;
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
	}

	public final void request() {
		TreeMap<String,Object> param = new TreeMap<>();
		param.put("pageSize", pageSize);
		param.put("pageNumber", pageNumber);

		request("kingdom.kfat.get_commdity_gud_detail", "V2.0", param);
	}

	@Override
	protected final void onSuccess(String code, String msg, JSONObject jsonObject) {
		if (listener == null) {
			return;
		}
		
		try {
			if ("1".equals(code)) {
				ArrayList<FileUtils> gudDetailList = null;
				// A missing, null or empty items array all give the listener null; a list is built
				// only when at least one element exists.
				if(!jsonObject.isNull("items")){
					JSONArray list = jsonObject.getJSONArray("items");
					if(list.length() > 0){
						gudDetailList = new ArrayList<>();
						for(int i = 0;i<list.length();i++){
							JSONObject jsonObject1 = list.getJSONObject(i);
							FileUtils file = new FileUtils(jsonObject1);
							gudDetailList.add(file);
							
						}
					}
				}
				listener.onFilesLoaded(gudDetailList);
			} else {
				listener.onFailure(code, msg);
			}
		} catch (Exception e) {
			// Parse errors and exceptions thrown from onFilesLoaded become a failure carrying the
			// original code and message.
			listener.onFailure(code, msg);
		}
	}

	@Override
	protected final void onFailure(String code, String msg) {
		if (listener == null) {
			return;
		}
		listener.onFailure(code, msg);
	}

	@Override
	protected final void onError(String msg) {
		if (listener == null) {
			return;
		}
		listener.onError(msg);
	}
}
