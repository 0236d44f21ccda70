/*
 * Base class for request classes that call one HTTP API. request() adds the app and install ids,
 * flattens the map into a string, wraps it in one of three randomly chosen signed layouts and
 * posts it as a form to the API URL, which carries a trace id. Replies reach onResponse, which
 * unwraps the nested JSON and passes flag and message to onSuccess, or the HTTP status to
 * onFailure. Some replies also start a once-per-process maintenance check. A missing network is
 * reported through onError before any request is built.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiClient {

	protected Context context;
	/**
	 * A single callback instance is shared by every request this client sends.
	 */
	private ApiCallback callback = new ApiCallback(this);
	/**
	 * Holds the last request built by post or uploadFile; each new call overwrites it.
	 */
	protected Request currentRequest;

	protected abstract void onSuccess(String flag, String msg, JSONObject jsonObject);
	protected abstract void onError(String msg);
	protected abstract void onFailure(String flag, String msg);

	protected void request(String interfaceName, String interfaceType,
			TreeMap map) {
		// The common ids must be added before flattening, so that they become part of the map
		// string that gets signed.
		map = addCommonParams(map);
		TreeMap<String, String> params = buildParams(interfaceName,
				interfaceType, StringUtils.mapToString(map));
		post(params);
	}

	/**
	 * Mutates and returns the caller's own map. The install id is looked up once and then kept in
	 * the static AppConstants.installId.
	 */
	protected final TreeMap addCommonParams(TreeMap paramsMap) {
		if (AppConstants.installId == null) {
			AppConstants.installId = getInstallId();
		}

		paramsMap.put("appid", "YOUR_APP_ID");
		paramsMap.put("iid", AppConstants.installId);
		return paramsMap;
	}

	protected void post(TreeMap<String, String> params) {
		String errMsg = null;
		NetworkInfo networkInfo = ((ConnectivityManager) LessCodeConfig.appContext
				.getSystemService("connectivity")).getActiveNetworkInfo();
		// A missing network and an unavailable one produce the same message, and in both cases no
		// request is built.
		if (networkInfo == null) {
			errMsg = "亲，您的网络不给力喔！";
		} else if (!networkInfo.isAvailable()) {
			errMsg = "亲，您的网络不给力喔！";
		}

		if (errMsg != null) {
			this.onError(errMsg);
		} else {
			FormBody.Builder formBuilder = new FormBody.Builder();

			// TreeMap iterates its keys in sorted order, so form fields always go out in ascending
			// key order.
			for (String it : params.keySet()) {
				formBuilder.add(it, params.get(it));
			}

			FormBody requestBody = formBuilder.build();
			Request.Builder requestBuilder = new Request.Builder()
					.url(this.getApiUrl()).method("POST", requestBody);
			this.currentRequest = requestBuilder.build();
			HttpExecutor.dispatch(this.currentRequest, this.callback);
		}
	}

	protected final void uploadFile(TreeMap<String, String> params, String fieldName,
			byte[] bytes) {
		String errMsg = null;
		NetworkInfo networkInfo = ((ConnectivityManager) LessCodeConfig.appContext
				.getSystemService("connectivity")).getActiveNetworkInfo();
		if (networkInfo == null) {
			errMsg = "亲，您的网络不给力喔！";
		} else if (!networkInfo.isAvailable()) {
			errMsg = "亲，您的网络不给力喔！";
		}

		if (errMsg != null) {
			this.onError(errMsg);
		} else {
			// hh is the 12-hour field, so 15:20:05 and 03:20:05 on the same day produce the same
			// file name.
			String fileName = new DateFormat().format("yyyyMMdd_hhmmss",
					Calendar.getInstance(Locale.CHINA)) + ".jpg";
			MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
			MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
			MediaType multipartType = MultipartBody.FORM;
			multipartBuilder.setType(multipartType);
			MultipartBody.Part filePart = MultipartBody.Part.createFormData(fieldName, fileName,
					RequestBody.create(MEDIA_TYPE_JPG, bytes));
			multipartBuilder.addPart(filePart);
			// Each text field becomes its own part, with no file name and no content type, and its
			// value is sent as UTF-8 bytes.
			for (String name : params.keySet()) {
				byte[] valueBytes = params.get(name).getBytes(StandardCharsets.UTF_8);
				MultipartBody.Part part = MultipartBody.Part.createFormData(name, null,
						RequestBody.create(null, valueBytes));
				multipartBuilder.addPart(part);
			}
			MultipartBody requestBody = multipartBuilder.build();
			StringBuffer urlBuilder = new StringBuffer();
			// Uploads go to the base URL plus /upload rather than getApiUrl, so they carry no
			// trace id and do not pass through buildParams.
			urlBuilder.append(AppConfig.getBaseUrl()).append("/upload");
			Request.Builder requestBuilder = new Request.Builder()
					.url(urlBuilder.toString()).method("POST", requestBody);
			this.currentRequest = requestBuilder.build();
			HttpExecutor.dispatch(this.currentRequest, this.callback);
		}
	}

	protected final TreeMap<String, String> encryptParams(
			TreeMap<String, String> paramsMap) {
		TreeMap<String, String> result = new TreeMap<String, String>();
		String key;
		// A fresh random 8-character key is made on every call, and its bytes form the DES key
		// used for every value in this map.
		String desKey = key = StringUtils.randomString(8);
		SecretKeySpec skeySpec = new SecretKeySpec(desKey.getBytes(), "DES");

		for (String k : paramsMap.keySet()) {
			result.put(k, DesCipher.encrypt(paramsMap.get(k), skeySpec));
		}
		String secretKey = AccountHelper.getInstance(this.context).prefs
				.getString("secret_key", (String) null);
		// The per-call key is given to Encryptor along with the public key parsed from the stored
		// secret_key preference; an empty preference is passed on as null. The result is sent
		// under vField.
		result.put("vField", Encryptor.encrypt(key,
				RsaKeyParser.parsePublicKey(TextUtils.isEmpty(secretKey) ? null : secretKey)));

		// These fields are added after the loop, so they go out unencrypted.
		result.put("system", "Android");
		if (AppConstants.appIdentify == null) {
			AppConstants.appIdentify = getDeviceId2();
		}

		result.put("appidentify", AppConstants.appIdentify);
		result.put("versioncode", AppConstants.versionCode);
		result.put("systemversion", AppConstants.systemVersion);
		result.put("appmarketcode", AppConstants.appMarketCode);
		return result;
	}

	/**
	 * Tries four sources in order. First the telephony device id, read only below API 23 or when
	 * READ_PHONE_STATE is granted. Then the Wi-Fi MAC address. Then the stored device_uuid
	 * preference. Finally a new random 16-character string, which is stored under device_uuid so
	 * later calls return the same value.
	 */
	protected final String getDeviceId2() {
		String deviceId = null;
		if (Build.VERSION.SDK_INT < 23
				|| this.context
						.checkSelfPermission("android.permission.READ_PHONE_STATE") == 0) {

			deviceId = ((TelephonyManager) this.context
					.getSystemService("phone")).getDeviceId();

		}

		Object manager;
		if (deviceId == null || deviceId.length() == 0) {
			manager = this.context.getSystemService("wifi");

			if (manager != null) {

				deviceId = ((WifiManager) manager)
						.getConnectionInfo().getMacAddress();
				// From Android 6 every device answers the same placeholder address.
				if ("02:00:00:00:00:00".equals(deviceId)) {
					deviceId = null;
				}

			}
		}
		manager = AccountHelper.getInstance(this.context);

		if (deviceId == null || deviceId.length() == 0) {
			// Reached when neither hardware source gave a non-empty id; the stored value keeps the
			// id stable across launches.
			deviceId = ((AccountHelper) manager).prefs.getString("device_uuid",
					(String) null);

			if (deviceId == null || deviceId.length() == 0) {
				deviceId = StringUtils.randomString(16);

				((AccountHelper) manager).prefs.edit()
						.putString("device_uuid", deviceId).commit();
			}
		}

		return deviceId;
	}

	/**
	 * Checks the in-memory token first, then the install_uuid preference, copying it into token.
	 * When both are empty it creates a random UUID and stores it under install_uuid.
	 */
	private String getInstallId() {
		AccountHelper prefsStore = AccountHelper.getInstance(this.context);

		String installId;
		if (prefsStore.token != null) {
			installId = prefsStore.token;
		} else {
			prefsStore.token = prefsStore.prefs.getString("install_uuid",
					(String) null);
			installId = prefsStore.token;
		}

		if (installId == null || installId.length() == 0) {
			installId = UUID.randomUUID().toString();
			prefsStore.prefs.edit().putString("install_uuid", installId)
					.commit();
			prefsStore.token = prefsStore.token;
		}

		return installId;
	}

	final void checkForUpdate() {
		UpdateGate loginHelper = new UpdateGate(this.context);
		// checkStarted is static, so only the first call in a process starts the maintenance
		// check. Later calls still create an UpdateGate but do nothing with it.
		if (!UpdateGate.checkStarted) {
			UpdateGate.checkStarted = true;
			new MaintenanceCheckRequest(loginHelper.context, loginHelper.activity).check();
		}
	}

	/**
	 * The reply is an outer object whose kdjson field holds a second JSON document as a string.
	 * For example, kdjson set to the text {"flag":"0"} yields an object whose flag is "0". Returns
	 * null when either level fails to parse or kdjson is missing.
	 */
	protected static JSONObject parseResponse(String response) {
		JSONObject jsonObject = null;
		try {
			JSONObject temp = new JSONObject(response);
			String kdjson = temp.getString("kdjson");
			jsonObject = new JSONObject(kdjson);
		} catch (JSONException e) {
		}

		return jsonObject;
	}

	/**
	 * Builds the base URL plus /api?xkcuitraceid= plus the trace id; getHost and getProtocol parse
	 * this same string.
	 */
	protected String getApiUrl() {
		StringBuffer urlBuilder = new StringBuffer();
		urlBuilder
				.append(AppConfig.getBaseUrl())
				.append("/api")
				.append("?xkcuitraceid=" + this.getTraceId());
		return urlBuilder.toString();
	}

	protected void onResponse(Response response) {
		try {
			// Only 2xx statuses have their body read; every other code goes to the failure branch.
			if (response.code() >= 200 && response.code() < 300) {
				ResponseBody body = response.body();
				byte[] bytes = body.bytes();
				MediaType mediaType = body.contentType();
				// With no Content-Type the body is decoded as UTF-8. Otherwise the header's
				// charset parameter is used, falling back to UTF-8 when it has none.
				Charset cs = StandardCharsets.UTF_8;
				if (mediaType != null) {
					Charset charset = StandardCharsets.UTF_8;
					cs = mediaType.charset(charset);
				}

				String str = new String(bytes, cs.name());

				JSONObject jsonObject = parseResponse(str);
				if (jsonObject == null) {
					this.onUnreadable(response);
					return;
				}
				String flag = jsonObject.optString("flag");
				String msg = jsonObject.optString("msg");
				// The flag is appended to the message, so msg "ok" with flag "0" becomes "ok ( 0 )
				// ".
				this.onSuccess(flag,
						msg + " ( " + flag + " ) ", jsonObject);
				// Flag 302 is first reported through onSuccess like any other flag, and then also
				// starts the maintenance check.
				if ("302".equals(flag)) {
					Context mContext = context;
					UpdateGate loginHelper = new UpdateGate(
							mContext);
					if (!UpdateGate.checkStarted) {
						UpdateGate.checkStarted = true;
						new MaintenanceCheckRequest(loginHelper.context,
								loginHelper.activity).check();
					}
				}
			} else {
				String code = "" + response.code();
				this.onFailure(code,
						response.message() + " ( " + code + " ) ");
				// Every non-2xx status also triggers the maintenance check, under the same
				// checkStarted guard.
				Context mContext = context;
				UpdateGate loginHelper = new UpdateGate(
						mContext);
				if (!UpdateGate.checkStarted) {
					UpdateGate.checkStarted = true;
					new MaintenanceCheckRequest(loginHelper.context,
							loginHelper.activity).check();
				}
			}
		} catch (Exception e) {
			// Any exception goes through onUnreadable and is reported as a failure with the HTTP
			// status. This includes an exception from reading the body or one thrown by the
			// subclass's own onSuccess.
			this.onUnreadable(response);
		}
	}

	/** A reply that can't be read ends as a failure of its HTTP status, e.g. ("200", "OK ( 200 ) "). */
	protected final void onUnreadable(Response response) {
		String code = "" + response.code();
		this.onFailure(code, response.message() + " ( " + code + " ) ");
	}

	private String getHost() {
		URL url = null;
		try {
			url = new URL(getApiUrl());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// A malformed API URL yields an empty host instead of an exception; getProtocol below does
		// the same for the scheme.
		if (url == null) {
			return "";
		}
		return url.getHost();
	}

	private String getProtocol() {
		URL url = null;
		try {
			url = new URL(getApiUrl());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (url == null) {
			return "";
		}
		return url.getProtocol();
	}

	/**
	 * The trace id comes from AccountHelper.getKey() and is read again each time a URL is built.
	 */
	protected String getTraceId() {
		AccountHelper prefsStore = AccountHelper.getInstance(context);
		return prefsStore.getKey();
	}

	// picks one of three parameter layouts at random
	public final TreeMap<String, String> buildParams(String product,
			String ctrl, String map) {
		// Math.random()*10 lies in [0,10). Modulo 3 sends [0,1), [3,4), [6,7) and [9,10) to 0, so
		// layout A is picked about 40% of the time and B and C about 30% each. For example, 7.4 %
		// 3 = 1.4 floors to 1 and selects B.
		double v = Math.random() * 10.0 % 3.0;
		int path = (int) Math.floor(v);
		if (path == 0) {
			return buildParamsA(product, ctrl, map);
		} else if (path == 1) {
			return buildParamsB(product, ctrl, map);
		} else {
			return buildParamsC(product, ctrl, map);
		}
	}

	/**
	 * All three layouts Base64-encode the current time in milliseconds, the product, the ctrl and
	 * the map. Each signs a concatenation of those encoded values with StringUtils.hash,
	 * upper-cased, and sends the encoded host. Layout A concatenates time, product, ctrl and map
	 * in that order.
	 */
	private TreeMap<String, String> buildParamsA(String product, String ctrl,
			String map) {
		TreeMap<String, String> result = new TreeMap<String, String>();
		String tmp = "" + new Date().getTime();
		tmp = Base64Encoder.encode(tmp.getBytes());
		product = Base64Encoder.encode(product.getBytes());
		ctrl = Base64Encoder.encode(ctrl.getBytes());
		// The map is URL-encoded first and Base64-encoded second, so decoding it means undoing
		// Base64 before the URL encoding.
		map = Base64Encoder.encode(URLEncoder.encode(map).getBytes());
		result.put("_0x0111", tmp);
		String signSOurce = tmp + product + ctrl + map;
		String sign = StringUtils.hash(signSOurce);
		sign = sign.toUpperCase();
		result.put("_0x1001", sign);

		result.put("_0x1011", product);
		result.put("_0x1110", map);
		result.put("_0x1100", ctrl);
		tmp = this.getHost();
		tmp = Base64Encoder.encode(tmp.getBytes());
		result.put("_0x1101", tmp);
		return result;
	}

	private TreeMap<String, String> buildParamsB(String product, String ctrl,
			String map) {
		TreeMap<String, String> result = new TreeMap<String, String>();
		String tmp = "" + new Date().getTime();
		tmp = Base64Encoder.encode(tmp.getBytes());
		result.put("KInGDOM", tmp);
		product = Base64Encoder.encode(product.getBytes());
		result.put("KINGdOM", product);
		ctrl = Base64Encoder.encode(ctrl.getBytes());
		result.put("KINGDoM", ctrl);
		map = Base64Encoder.encode(URLEncoder.encode(map).getBytes());
		result.put("KiNGDOM", map);
		// B concatenates map, ctrl, time and product for its signature. Unlike A and C, it also
		// sends the encoded protocol.
		String signSOurce = map + ctrl + tmp + product;
		String sign = StringUtils.hash(signSOurce);
		sign = sign.toUpperCase();
		result.put("kINGDOM", sign);
		tmp = this.getHost();
		tmp = Base64Encoder.encode(tmp.getBytes());
		result.put("KINgDOM", tmp);
		tmp = this.getProtocol();
		tmp = Base64Encoder.encode(tmp.getBytes());
		result.put("KINGDOm", tmp);
		return result;
	}

	private TreeMap<String, String> buildParamsC(String product, String ctrl,
			String map) {
		TreeMap<String, String> result = new TreeMap<String, String>();
		String tmp = "" + new Date().getTime();
		tmp = Base64Encoder.encode(tmp.getBytes());
		result.put("css", tmp);
		product = Base64Encoder.encode(product.getBytes());
		result.put("android", product);
		ctrl = Base64Encoder.encode(ctrl.getBytes());
		result.put("html", ctrl);
		map = Base64Encoder.encode(URLEncoder.encode(map).getBytes());
		result.put("ios", map);
		// C concatenates map, product, time and ctrl for its signature, and sends the host but not
		// the protocol.
		String signSOurce = map + product + tmp + ctrl;
		String sign = StringUtils.hash(signSOurce);
		sign = sign.toUpperCase();
		result.put("js", sign);
		tmp = this.getHost();
		tmp = Base64Encoder.encode(tmp.getBytes());
		result.put("wp", tmp);

		return result;
	}
}
