/*
 * Fetches one page of interest commodity items and hands them to an ItemListCallback. Responses
 * arrive either raw through onResponse, which checks the status, charset and flag itself, or
 * already split into flag, message and body through onSuccess. Both paths turn flag "1" into a
 * list of CommodityItem and anything else into onFailure. A null callback makes every result a
 * no-op.
 */
package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.CommodityItem;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InterestCommodityRequest extends ApiClient {
	private ItemListCallback callback;
	private String pageNumber;
	private String pageSize;

	public InterestCommodityRequest(Context paramContext, String paramString1, String paramString2,
									ItemListCallback paramItemListCallback) {
		this.context = paramContext;
		this.callback = paramItemListCallback;
		// The first string is stored as the page size and the second as the page number.
		this.pageSize = paramString1;
		this.pageNumber = paramString2;
	}

	public final void loadItems() {
		// The TreeMap sorts its keys, so pageNumber comes before pageSize whatever order they are
		// put in.
		TreeMap localTreeMap = new TreeMap();
		localTreeMap.put("pageSize", this.pageSize);
		localTreeMap.put("pageNumber", this.pageNumber);
		request("kingdom.kfat.set_fms_interest_commdity_finish", "V2.0", localTreeMap);
	}

	protected final void onResponse(Response paramHttpResponse) {
		if (this.callback == null) {
			return;
		}
		try {
			if ((paramHttpResponse.code() >= 200) && (paramHttpResponse.code() < 300)) {
				ResponseBody localResponseBody = paramHttpResponse.body();
				// bytes() reads the whole body into memory before decoding.
				byte[] localBytes = localResponseBody.bytes();
				MediaType localMediaType = localResponseBody.contentType();
				Charset localCharset;
				if (localMediaType != null) {
					// Uses the charset from the content type, or UTF-8 when it has none. An
					// unknown charset name throws and the response becomes a failure.
					localCharset = localMediaType.charset(StandardCharsets.UTF_8);
				} else {
					localCharset = StandardCharsets.UTF_8;
				}
				JSONObject localJSONObject1 = parseResponse(new String(localBytes, localCharset.name()));
				// A null from parseResponse ends handling with a failure of the HTTP status.
				if (localJSONObject1 == null) {
					onUnreadable(paramHttpResponse);
					return;
				}

				String str1 = localJSONObject1.optString("flag");
				// getString throws when msg is missing, which makes the response a failure even
				// when the flag is "1".
				String str2 = localJSONObject1.getString("msg");
				if ("1".equals(str1)) {
					this.callback.onSuccess(parseItems(localJSONObject1));
				}else{
					// Example: flag "0" with msg "busy" yields onFailure("0", "busy ( 0 )").
					String localObject2 = str2 + " ( " + str1 + " ) ";
					this.callback.onFailure(str1, localObject2);
				}
			} else {
				// Example: a 404 with reason "Not Found" skips parsing and calls onFailure("404",
				// "Not Found ( 404 )").
				String localObject1 = "" + paramHttpResponse.code();
				String localObject2 = paramHttpResponse.message() + " ( " + localObject1 + " ) ";
				this.callback.onFailure(localObject1, localObject2);
			}
		} catch (Exception localException) {
			// Any exception, including one thrown by the callback's own onSuccess, ends in
			// onUnreadable.
			onUnreadable(paramHttpResponse);
		}
	}

	protected final void onSuccess(String paramString1, String paramString2, JSONObject paramJSONObject) {
		if (this.callback == null) {
			return;
		}
		try {
			if ("1".equals(paramString1)) {
				this.callback.onSuccess(parseItems(paramJSONObject));
			} else {
				this.callback.onFailure(paramString1, paramString2);
			}
		} catch (Exception localException) {
			// A parse error reports a failure with the same flag and message the server sent.
			this.callback.onFailure(paramString1, paramString2);
		}
	}

	protected final void onFailure(String paramString1, String paramString2) {
		if (this.callback == null) {
			return;
		}
		this.callback.onFailure(paramString1, paramString2);
	}

	protected final void onError(String paramString) {
		if (this.callback == null) {
			return;
		}
		this.callback.onError(paramString);
	}

	private static ArrayList<CommodityItem> parseItems(JSONObject paramJSONObject)
			throws JSONException {
		// Returns null, not an empty list, when items is missing, null or an empty array; a
		// non-object element throws JSONException.
		ArrayList<CommodityItem> localArrayList = null;
		if (!(paramJSONObject.isNull("items"))) {
			JSONArray localJSONArray = paramJSONObject.getJSONArray("items");
			if (localJSONArray.length() > 0) {
				localArrayList = new ArrayList<>();
				for (int i = 0; i < localJSONArray.length(); i++) {
					JSONObject localJSONObject = localJSONArray.getJSONObject(i);
					localArrayList.add(new CommodityItem(localJSONObject));
				}
			}
		}
		return localArrayList;
	}
}
