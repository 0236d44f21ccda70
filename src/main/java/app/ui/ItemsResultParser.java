/*
 * Turns an award-list response into AwardTypeBean objects and routes each outcome to an
 * AwardListCallback: return code "1" delivers the parsed list, any other code or any exception
 * during parsing becomes onFailure, and transport errors pass through as onError. With no listener
 * every result is dropped.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.AwardTypeBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemsResultParser extends ApiClient {
	
	private AwardListCallback listener;
	
	public ItemsResultParser(AwardFragment context, AwardListCallback listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onSuccess(String returnCode, String errorMessage, JSONObject response) {
		
		if (listener == null) {
			return;
		}
		
		// Exceptions from getJSONArray, getJSONObject, the bean constructor or onCardsLoaded
		// itself all land in the catch and are reported as a failure with the original code and
		// message.
		try {
			if ("1".equals(returnCode)) {
				
				// Stays null when "items" is missing, JSON null or empty. A non-empty array yields
				// one AwardTypeBean per element, in order.
				ArrayList<AwardTypeBean> itemList = null;
				if (!response.isNull("items")) {
					JSONArray itemArray = response.getJSONArray("items");
					if (itemArray.length() > 0) {
						itemList = new ArrayList<>();
						for (int i = 0; i < itemArray.length(); i++) {
							JSONObject object = itemArray.getJSONObject(i);
							AwardTypeBean item = new AwardTypeBean(object);
							itemList.add(item);
						}
					}
				}
				listener.onCardsLoaded(itemList);
			} else {
				// other failure situations
				listener.onFailure(returnCode, errorMessage);
			}
		} catch (Exception e) {
			listener.onFailure(returnCode, errorMessage);
		}
	}

	@Override
	protected void onFailure(String returnCode, String errorMessage) {
		if (listener == null) {
			return;
		}
		listener.onFailure(returnCode, errorMessage);
	}

	@Override
	protected void onError(String requestTag) {
		if (listener == null) {
			return;
		}
		listener.onError(requestTag);
	}

}
