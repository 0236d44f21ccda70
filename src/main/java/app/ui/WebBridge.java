/*
 * Relays ApiClient callbacks to a BridgeListener. A success result with code "1" becomes
 * onSuccess, while any other code, or a failure, becomes onFailure with the code and description.
 * Errors are passed through as they are, and with a null listener every callback is dropped.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class WebBridge extends ApiClient {

	private BridgeListener listener;
	public String appId, appKey;

	public WebBridge(Context context, String appId, String appKey, BridgeListener listener) {
		this.context = context;
		this.appId = appId;
		this.appKey = appKey;
		this.listener = listener;
	}

	@Override
	protected final void onSuccess(String code, String desc, JSONObject raw) {
		if (listener == null) return;
		if ("1".equals(code)) listener.onSuccess();
		else listener.onFailure(code, desc);
	}

	@Override
	protected final void onFailure(String code, String desc) {
		if (listener == null) return;
		listener.onFailure(code, desc);
	}

	@Override
	protected final void onError(String desc) {
		if (listener == null) return;
		listener.onError(desc);
	}

}
