/*
 * Reports one event to the API. getInstallId fills a sorted map with the time, product, user,
 * install and device ids, trace id, a network speed class, device and app details, the event name
 * and its JSON data. request merges the common parameters, turns the map into one JSON string and
 * wraps it through buildParams, and post sends that as a form POST through HttpExecutor. The
 * result callbacks are empty, so the server's answer is never used.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.selrania.zhaozhaolicai.lesscode.NetworkLess;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReportRequest
  extends ApiClient
{
  private String eventName;
  /**
   * Handed to HttpExecutor.dispatch in post, so responses come back through this request.
   */
  private ApiCallback listener = new ApiCallback(this);
  private String productId;
  private JSONObject data;
  
  public EventReportRequest(Context context, String productId, String eventName, JSONObject data)
  {
    this.context = context;
    this.productId = productId;
    this.eventName = eventName;
    this.data = data;
  }
  
  public final void getInstallId()
  {
    TreeMap localTreeMap = new TreeMap();
    // Concatenating with "" turns the millisecond timestamp into a decimal string.
    localTreeMap.put("ct", System.currentTimeMillis() + "");
    localTreeMap.put("pid", this.productId);
    AccountHelper localAccountHelper = AccountHelper.getInstance(this.context);
    String str;
    // the user id is cached on the helper after the first preferences lookup
    if (localAccountHelper.userId != null) {
      str = localAccountHelper.userId;
    } else {
      str = localAccountHelper.userId = localAccountHelper.prefs.getString("user_id", null);
    }
    // A missing user id is sent as an empty string, so the uid key is always present.
    if (str != null) {
      localTreeMap.put("uid", str);
    } else {
      localTreeMap.put("uid", "");
    }
    localTreeMap.put("iid", AppInfo.installId);
    localTreeMap.put("did", AppInfo.deviceId);
    localTreeMap.put("sid", getTraceId());
    // getActiveNetworkInfo returns null when there is no active network, which the check below
    // treats as no connection.
    NetworkInfo localActiveNetwork = ((ConnectivityManager)App.appContext.getSystemService("connectivity")).getActiveNetworkInfo();
    NetworkLess.NetworkType localObject1;
    // map the connection type and mobile subtype to a speed class
    if ((localActiveNetwork != null) && (localActiveNetwork.isConnected())) {
      int type = localActiveNetwork.getType();
      int subtype = localActiveNetwork.getSubtype();
      // Other types, or no connection, give NONE.
      if (type == ConnectivityManager.TYPE_ETHERNET) {
        localObject1 = NetworkLess.NetworkType.WIRED_FAST;
      } else if (type == ConnectivityManager.TYPE_WIFI) {
        localObject1 = NetworkLess.NetworkType.WIFI_FAST;
      } else if (type == ConnectivityManager.TYPE_MOBILE) {
        // Example: subtype 13 gives MOBILE_FAST, subtype 2 gives MOBILE_SLOW, and any subtype not
        // listed, such as 0, gives NONE.
        switch (subtype) {
        case 1:
        case 2:
        case 4:
        case 7:
        case 11:
          localObject1 = NetworkLess.NetworkType.MOBILE_SLOW;
          break;
        case 3:
        case 5:
        case 6:
        case 8:
        case 9:
        case 10:
        case 12:
        case 14:
        case 15:
          localObject1 = NetworkLess.NetworkType.MOBILE_MIDDLE;
          break;
        case 13:
          localObject1 = NetworkLess.NetworkType.MOBILE_FAST;
          break;
        default:
          localObject1 = NetworkLess.NetworkType.NONE;
          break;
        }
      } else {
        localObject1 = NetworkLess.NetworkType.NONE;
      }
    } else {
      localObject1 = NetworkLess.NetworkType.NONE;
    }
    // Unlike the other values this one is an enum, so the JSON built in request carries its string
    // form.
    localTreeMap.put("network", localObject1);
    localTreeMap.put("battery", "");
    localTreeMap.put("os", "android");
    localTreeMap.put("devname", Build.MODEL);
    localTreeMap.put("devversion", AppInfo.osVersion);
    localTreeMap.put("packageid", AppInfo.packageId);
    localTreeMap.put("appversion", AppInfo.versionCode + "");
    localTreeMap.put("appversionname", AppInfo.versionName);
    localTreeMap.put("channel", AppInfo.channel);
    localTreeMap.put("event", this.eventName);
    // A null data object is sent as the text {} rather than being left out.
    localTreeMap.put("data", this.data != null ? this.data.toString() : "{}");
    request("kingdom.selrania.ut_event_api", "V1.0", localTreeMap);
  }
  
  protected final void request(String interfaceName, String interfaceType, TreeMap map)
  {
    // Each entry of the merged map becomes one JSON property; if put throws for a key, the trace
    // is printed and only that key is left out.
    Map params = addCommonParams(map);
    JSONObject json = new JSONObject();
    Iterator localIterator = params.keySet().iterator();
    while (localIterator.hasNext()) {
      Object localKey = localIterator.next();
      String localString = localKey.toString();
      try
      {
        json.put(localString, params.get(localKey));
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    // The whole JSON travels as a single string argument to buildParams, whose returned map is
    // what post sends.
    TreeMap localTreeMap = buildParams(interfaceName, interfaceType, json.toString());
    post(localTreeMap);
  }
  
  /**
   * Responses, failures and errors are all ignored here, so the report is fire-and-forget.
   */
  protected final void onSuccess(String code, String message, JSONObject result)
  {
  }
  
  protected final void onFailure(String code, String message) {}
  
  protected final void onError(String message) {}
  
  protected final String getApiUrl()
  {
    StringBuffer url = new StringBuffer();
    // The trace id is also appended to the URL as the xkcuitraceid query parameter.
    url.append(ApiConfig.getApiUrl()).append("?xkcuitraceid=" + getTraceId());
    return url.toString();
  }
  
  protected final void post(TreeMap<String, String> params)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)App.appContext.getSystemService("connectivity");
    NetworkInfo localNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // bool means offline: it stays true when there is no active network and becomes false only
    // when that network is available.
    boolean bool = true;
    if (localNetworkInfo != null) {
      bool = !localNetworkInfo.isAvailable();
    }
    // When offline, the report is dropped with no callback and no retry.
    if (bool) {
      return;
    }
    FormBody.Builder localGetBuilder = new FormBody.Builder();
    Iterator<String> localKeyIterator = params.keySet().iterator();
    while (localKeyIterator.hasNext()) {
      String key = localKeyIterator.next();
      // Each map entry becomes one form field, and FormBody handles the URL encoding.
      localGetBuilder.add(key, params.get(key));
    }
    FormBody body = localGetBuilder.build();
    Request.Builder localRequestBuilder = new Request.Builder().url(getApiUrl()).method("POST", body);
    // The built request is kept in the inherited currentRequest field before it is dispatched.
    this.currentRequest = localRequestBuilder.build();
    HttpExecutor.dispatch(this.currentRequest, this.listener);
  }
}
