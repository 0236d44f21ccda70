/*
 * Reports install and device details to the ut_install_api endpoint, but only when they differ
 * from the last set the server accepted. reportInstall gathers the fields into a sorted map, turns
 * them into a hash string and compares it with the hash cached in AccountHelper. onSuccess stores
 * the new hash once the server answers with code 1, and post sends the map as a form POST whose
 * response goes through ReporterCallback.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONObject;

public final class InstallReporter extends ApiClient {
	/**
	 * OkHttp callback given to HttpExecutor.dispatch; it forwards each response to this reporter's
	 * onResponse.
	 */
	private ReporterCallback installInfoHash;
	/**
	 * Holds the decimal String.hashCode of the last built parameter string, so onSuccess saves
	 * exactly the hash that was sent.
	 */
	private String reportInstall;

	public InstallReporter(Context context) {
		this.installInfoHash = new ReporterCallback(this);
		this.context = context;
	}

	public final void reportInstall() {
		TreeMap<String, String> parameters = new TreeMap<String, String>();
		parameters.put("iid", AppInfo.installId);
		parameters.put("did", AppInfo.deviceId);
		parameters.put("os", "android");
		parameters.put("devname", Build.MODEL);
		parameters.put("devversion", AppInfo.deviceVersion);
		parameters.put("packageid", AppInfo.packageName);
		parameters.put("appversion", AppInfo.versionCode + "");
		parameters.put("appversionname", AppInfo.versionName);
		parameters.put("channel", AppInfo.channel);
		parameters.put("pushchannel", "getui");
		// A missing push token becomes an empty string, so the map never holds a null for this
		// key.
		String sharedPreference = AccountHelper.getInstance(this.context).prefs
				.getString("push_token_getui", null);
		if (sharedPreference == null) {
			sharedPreference = "";
		}
		parameters.put("pushtoken", sharedPreference);
		Set<String> keySet = parameters.keySet();
		ArrayList<String> arrayList = new ArrayList<String>();
		for (String str2 : keySet) {
			arrayList.add(str2);
		}
		// Sorting the keys fixes their order, so the same values always give the same string and
		// the same hash; for example, os=android and did=x become "did=x;os=android;".
		Collections.sort(arrayList);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < arrayList.size(); i++) {
			sb.append(arrayList.get(i)).append("=")
					.append(parameters.get(arrayList.get(i))).append(";");
		}
		this.reportInstall = sb + "";
		// Only the hash is kept, as a decimal string that may be negative.
		this.reportInstall = this.reportInstall.hashCode() + "";
		AccountHelper accountHelper = AccountHelper.getInstance(this.context);
		String installInfoHash;
		// The in-memory copy in loginName is used first; otherwise the stored install_info_hash is
		// loaded and cached in loginName for later calls.
		if (accountHelper.loginName != null) {
			installInfoHash = accountHelper.loginName;
		} else {
			installInfoHash = accountHelper.loginName = accountHelper.prefs
					.getString("install_info_hash", null);
		}
		// Only report when these parameters have not been reported successfully before.
		if (installInfoHash == null
				|| !installInfoHash.equals(this.reportInstall)) {
			request("kingdom.selrania.ut_install_api", "V1.0", parameters);
		}
	}

	@Override
	protected final void onSuccess(String resultCode, String resultMsg,
			JSONObject data) {
		// Only code 1 counts as accepted; any other code leaves the old hash in place, so the next
		// reportInstall sends the parameters again.
		if ("1".equals(resultCode)) {
			String reportInstall = this.reportInstall;
			AccountHelper installInfoHash = AccountHelper
					.getInstance(this.context);
			// commit writes synchronously, so the hash is stored before loginName is updated.
			installInfoHash.prefs.edit()
					.putString("install_info_hash", reportInstall).commit();
			installInfoHash.loginName = reportInstall;
		}
	}

	@Override
	protected final void onFailure(String paramString1, String paramString2) {
	}

	@Override
	protected final void onError(String paramString) {
	}

	@Override
	protected final String getApiUrl() {
		StringBuffer stringBuffer = new StringBuffer();
		// The trace id from ApiClient is appended as the xkcuitraceid query parameter.
		stringBuffer.append(ApiConfig.getApiUrl()).append(
				"?xkcuitraceid=" + super.getTraceId());
		return stringBuffer.toString();
	}

	@Override
	protected final void post(TreeMap<String, String> paramTreeMap) {
		ConnectivityManager localConnectivityManager = (ConnectivityManager) App.appContext
				.getSystemService("connectivity");
		NetworkInfo localNetworkInfo = localConnectivityManager
				.getActiveNetworkInfo();
		// With no active or available network the request is dropped silently, with no callback
		// and no change to the cached hash.
		if ((localNetworkInfo == null) || (!localNetworkInfo.isAvailable())) {
			return;
		}
		FormBody.Builder localFormBuilder = new FormBody.Builder();
		Iterator localIterator = paramTreeMap.keySet().iterator();
		// Each map entry is added as a form field in key order; once the iterator is exhausted,
		// the body is built, sent as a POST and kept in currentRequest.
		while (true) {
			if (!localIterator.hasNext()) {
				FormBody localFormBody = localFormBuilder.build();
				Request.Builder localRequestBuilder = new Request.Builder()
						.url(getApiUrl()).method("POST", localFormBody);
				this.currentRequest = localRequestBuilder.build();
				HttpExecutor.dispatch(this.currentRequest, this.installInfoHash);
				return;
			}
			String str = (String) localIterator.next();
			localFormBuilder.add(str, (String) paramTreeMap.get(str));
		}
	}
}
