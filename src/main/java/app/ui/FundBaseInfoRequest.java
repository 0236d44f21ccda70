/*
 * Sends a fund base info query built from the constructor's arguments and turns the reply's items
 * into ProductInfo objects for a category-list callback. Optional parameters are left out when
 * null, and every outcome is dropped when no listener was given.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基金类别信息请求
 * 
 */
public final class FundBaseInfoRequest extends ApiClient {

	private AdvLoader.CategoryListCallback listener;
	private String qryType;
	private String pageSize;
	private String pageNumber;
	private String sortSpecial;
	private String fundExtType;
	private String catVarieties;

	public FundBaseInfoRequest(Context context, String cat_varieties,
			String fundexttype, String qryType, String pageSize,
			String pageNumber, String sortspecial, AdvLoader.CategoryListCallback listener) {
		this.context = context;
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
		this.catVarieties = cat_varieties;
		this.fundExtType = fundexttype;
		this.sortSpecial = sortspecial;
		this.qryType = qryType;
		this.listener = listener;
	}

	public final void request() {
		// A TreeMap keeps parameters in key order; cat_varieties and pageSize are always put, even
		// when null, while the other values are skipped when null.
		TreeMap<String, Object> param = new TreeMap<String, Object>();
		param.put("cat_varieties", catVarieties);
		if (null != pageNumber)
			param.put("pageNumber", pageNumber);
		param.put("pageSize", pageSize);
		if (null!= fundExtType) {
			param.put("fundexttype", fundExtType);
		}
		if (null!= sortSpecial) {
			param.put("sortspecial", sortSpecial);
		}
		if(null!=qryType){
		    param.put("qryType", qryType);
		}
		
		request("kingdom.kfat.get_fundbase_info", "V2.0", param);
	}

	@Override
	protected final void onSuccess(String code, String msg, JSONObject jsonObject) {
		if (listener == null) {
			return;
		}
		try {

			// Only code "1" counts as success; any other code goes to onFailure with the server's
			// code and message.
			if ("1".equals(code)) {
				ArrayList<ProductInfo> items = parseItems(jsonObject);

				listener.onSuccess(items);
			} else {
				listener.onFailure(code, msg);
			}
		} catch (Exception e) {
			// Parse errors, and exceptions thrown by the listener's onSuccess, are reported as a
			// failure with the original code and message.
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

	private static ArrayList<ProductInfo> parseItems(JSONObject jsonObject) throws JSONException {
		// A missing or JSON-null items field yields null, while an empty array yields an empty
		// list, so listeners must handle both.
		boolean isNull = jsonObject.isNull("items");
		if (isNull)
			return null;
		else{
			JSONArray items = jsonObject.getJSONArray("items");
			ArrayList<ProductInfo> fundBaseList = new ArrayList<ProductInfo>();
			// Every element must be an object; one that is not throws JSONException and the whole
			// list is abandoned.
			for (int i = 0; i < items.length(); i++) {
				JSONObject jsonObject1 = items.getJSONObject(i);

				ProductInfo fundBase = new ProductInfo(jsonObject1);
				fundBaseList.add(fundBase);
			}
			return fundBaseList;

		}
	
	}
}
