/*
 * On code "1", reads the isnew value from the first element of items and passes it to
 * NewInvestorCallback. Every other outcome is forwarded unchanged, and a null callback drops the
 * reply.
 */
package app.ui;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewInvestorRequest extends ApiClient {
	private NewInvestorCallback responseCallback;

	public NewInvestorRequest(Context context, NewInvestorCallback callback)
	{
		super.context = context;
		responseCallback = callback;
	}

	@Override
	protected final void onSuccess(String code, String message, JSONObject payload)
	{
		String isnew = null;
		
		if (responseCallback != null)
		{
			try
			{
				if ("1".equals(code))
				{
					// A missing or empty items array, or a missing isnew, throws and is reported
					// through onFailure with the original code, here "1". An exception thrown from
					// the callback's onSuccess lands in the same catch.
					JSONArray jSON = payload.getJSONArray("items");
					JSONObject jSon = jSON.getJSONObject(0);
					isnew = jSon.getString("isnew");
					responseCallback.onSuccess(isnew);
				}
				else
				{
					responseCallback.onFailure(code, message);
				}
			}
			catch (Exception e)
			{
				responseCallback.onFailure(code, message);
			}
		}
	}

	@Override
	protected final void onFailure(String code, String message)
	{
		if (responseCallback !=null)
		{
			responseCallback.onFailure(code, message);
		}
	}

	@Override
	protected final void onError(String errorMessage)
	{
		if (responseCallback != null)
		{
			responseCallback.onError(errorMessage);
		}
	}
}
