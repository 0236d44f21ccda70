/*
 * Sends a login call and reports its outcome to a FailCallback. getHost puts the name and password
 * in a sorted map and passes it to request. request adds the common parameters, flattens them to a
 * string, wraps that with the operation name and encrypts the result before posting. A code of "1"
 * stores the value read from the result in preferences and in AccountHelper's userId, then asks
 * the listener to retry. Any other code and all failures and errors go to the listener's matching
 * callback.
 */
package app.ui;

import android.content.Context;

import java.util.TreeMap;

import org.json.JSONObject;

public final class LoginRequest extends ApiClient {

	private String loginName;

	private String password;

	private AdvLoader.FailCallback listener;

	public LoginRequest(Context context,String loginName, String password, AdvLoader.FailCallback listener)
	{
		super.context = context;
		this.loginName = loginName;
		this.password = password;
		this.listener = listener;
	}

	public final void getHost() 
	{

		TreeMap<String, String> param = new TreeMap<String, String>();
		param.put("loginname", this.loginName);
		param.put("password", this.password);
		request("kingdom.kfat.get_cust_login", "", param);
	}
	
	@Override
	protected final void request(String op, String param, TreeMap paramMap) 
	{
		// Order matters: common params join the body before wrapping, and encryption runs on the
		// finished map just before posting.
		String body = StringUtils.mapToString(addCommonParams(paramMap));
		paramMap = buildParams(op, param, body);
		paramMap = encryptParams(paramMap);
		post(paramMap);
	}

	@Override
	protected final void onSuccess(String code, String message, JSONObject result) 
	{
		// With no listener the response is ignored, including storing the value on success.
		if (listener == null)
		{
			return;
		}

		if ("1".equals(code)) 
		{
			String newAccessToken = result.optString("", "");
			AccountHelper accountHelper = AccountHelper.getInstance(context);
			// Written both to preferences with commit and to the in-memory field, so readers of
			// either see the same value.
			accountHelper.prefs.edit().putString("user_id", newAccessToken).commit();
			accountHelper.userId = newAccessToken;
			listener.onRetry();
		}
		else 
		{
			listener.onFailure(code, message);
		}
	}

	@Override
	protected final void onFailure(String code, String message) 
	{
		if (listener == null) 
		{
			return;
		}
		listener.onFailure(code, message);
	}

	@Override
	protected final void onError(String errorMessage)
	{
		if (listener == null)
		{
			return;
		}
		listener.onError(errorMessage);
	}

	@Override
	protected final String getTraceId()
	{
		AccountHelper accountHelper = AccountHelper.getInstance(context);
		// The stored entry and cached key are cleared before getKey runs, so the key is not served
		// from the cleared cache.
		accountHelper.prefs.edit().remove("").commit();
		accountHelper.cachedKey = null;
		return accountHelper.getKey();
	}

}
