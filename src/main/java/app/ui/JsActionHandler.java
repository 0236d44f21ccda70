/*
 * Handles messages sent from web page JavaScript to the hosting WebPageActivity. The "action"
 * field of a JSONObject picks the branch, and a message that is not JSON gets an empty reply. The
 * first group of actions runs for any page. The rest reply {"err":"notsafe"} unless AppConfig
 * reports a safe environment or the page is trusted. Actions that open another screen store the
 * JsCallback in a field of the activity instead of replying right away.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.widget.WVJBWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

final class JsActionHandler implements WVJBWebViewClient.MessageHandler {
	private WebPageActivity activity;

	JsActionHandler(WebPageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only http and https count, in any letter case. A URL without a scheme gives null and returns
	 * false.
	 */
	private static boolean isWebUrl(String url) {
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	@Override
	public final void onMessage(Object message, JsCallback result) {
		if (message instanceof JSONObject) {
			JSONObject json = (JSONObject) message;
			String action = json.optString("action");
			// Unlike the other actions, settitle returns without calling respond.
			if ("settitle".equals(action)) {
				String newTitle = json.optString("title");
				((TextView) activity.findViewById(R.id.toolbar_title)).setText(newTitle);
				return;
			} else if ("close".equals(action)) {
				// Only a value of 1 sets the AccountManager flags. optInt reads a missing key as
				// 0, which leaves the flags unchanged.
				int hasFinish = json.optInt("refreshproduct");
				int hasAssets = json.optInt("refreshasset");
				if (hasFinish == 1) {
					AccountManager.getInstance().cleared = true;
					AccountManager.getInstance().notified = true;
				}
				if (hasAssets == 1) {
					AccountManager.getInstance().hasLoaded = true;
				}
				activity.finish();
				result.respond(new JSONObject());
				return;
			} else if ("shouldclose".equals(action)) {
				activity.backDisabled = json.optInt("shouldclose") == 1;
				result.respond(new JSONObject());
				return;
			} else if ("setrightmenu".equals(action)) {
				String name = json.optString("name");
				String image = json.optString("image");
				activity.updateTitle(name, image);
				result.respond(new JSONObject());
				return;
			} else if ("share".equals(action)) {
				String urlShare = json.optString("url");
				String title = json.optString("title");
				String description = json.optString("description");
				// When description is empty, the "desciption" key is read instead, with "" as its
				// default.
				if (description == null || description.length() == 0) {
					description = json.optString("desciption", "");
				}
				String imageUrl = json.optString("imageurl");
				WebPageActivity.share(activity, urlShare, title, description, imageUrl);
				result.respond(new JSONObject());
				return;
			} else if ("loadurl".equals(action)) {
				String targetUrl = json.optString("url");
				// Web URLs always load. Any other scheme, such as file, is refused unless the
				// environment is safe or the page is trusted.
				if (!isWebUrl(targetUrl) && !AppConfig.isSafeEnvironment() && !WebPageActivity.isTrustedPage(activity)) {
					JSONObject resp = new JSONObject();
					try {
						resp.put("err", "notsafe");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					result.respond(resp);
					return;
				}
				// loaded and backDisabled are set before the new URL starts loading.
				activity.loaded = true;
				activity.backDisabled = true;
				activity.webView.loadUrl(targetUrl);
				result.respond(new JSONObject());
				return;
			} else if ("hideback".equals(action)) {
				boolean hideBack = json.optInt("hideback") == 1;
				activity.backImage.setVisibility(hideBack ? View.GONE : View.VISIBLE);
				result.respond(new JSONObject());
				return;
			}

			// The remaining actions are only served in a safe environment or to a trusted page
			if (!AppConfig.isSafeEnvironment() && !WebPageActivity.isTrustedPage(activity)) {
				JSONObject resp = new JSONObject();
				try {
					resp.put("err", "notsafe");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				result.respond(resp);
				return;
			}

			if ("getbaseinfo".equals(action)) {
				result.respond(activity.buildRequestParams());
			} else if ("clearuserdata".equals(action)) {
				AccountManager.getInstance().clear();
				result.respond(new JSONObject());
			} else if ("refreshdata".equals(action)) {
				int hasFinish = json.optInt("refreshproduct");
				int hasAssets = json.optInt("refreshasset");
				if (hasFinish == 1) {
					AccountManager.getInstance().cleared = true;
					AccountManager.getInstance().notified = true;
				}
				if (hasAssets == 1) {
					AccountManager.getInstance().hasLoaded = true;
				}
				result.respond(new JSONObject());
			} else if ("login".equals(action)) {
				int resetStatus = json.optInt("clearuserdata");
				if (resetStatus == 1) {
					AccountManager.getInstance().clear();
				}
				WebPageActivity self = activity;
				if (AccountHelper.getInstance(self).isLoginFlag()) {
					Intent intent = new Intent(self, AccountActivity.class);
					// No reply is sent here. The callback is kept in firstCallback for when the
					// started screen returns with requestCodeFirst.
					self.startActivityForResult(intent, WebPageActivity.requestCodeFirst);
				} else {
					Intent intent = new Intent(self, LoginActivity2.class);
					self.startActivityForResult(intent, WebPageActivity.requestCodeFirst);
				}
				self.firstCallback = result;
			} else if ("addbankcard".equals(action)) {
				WebPageActivity self = activity;
				Intent intent = new Intent(self, AddBankCardActivity.class);
				self.startActivityForResult(intent, WebPageActivity.requestCodeSecond);
				self.secondCallback = result;
			} else if ("jumppage".equals(action)) {
				String type = json.optString("page");
				boolean reset = json.optInt("clearuserdata") == 1;
				if (reset) {
					AccountManager.getInstance().clear();
				}
				// Page "0" opens the financial manager and "1" opens the account page. Any other
				// value only sends the empty reply.
				if ("0".equals(type)) {
					WebPageActivity.openFinancialManager(activity);
				} else if ("1".equals(type)) {
					WebPageActivity.openAccountPage(activity);
				} else if ("2".equals(type)) {
				}
				result.respond(new JSONObject());
			} else if ("resetpaypassword".equals(action)) {
				WebPageActivity self = activity;
				Intent intent = new Intent(self, ResetPayPasswordActivity.class);
				self.startActivityForResult(intent, WebPageActivity.requestCodeThird);
				self.thirdCallback = result;
			} else if ("getpaypassword".equals(action)) {
				WebPageActivity self = activity;
				String title = json.optString("title", "");
				String money = json.optString("money", "");
				PasswordInputActivity.show(self, title, money, WebPageActivity.requestCodePassword);
				self.passwordCallback = result;
			} else if ("setcache".equals(action)) {
				// The raw value is kept in activity.attributes under key. A later getcache with
				// the same key returns it.
				String key = json.optString("key");
				Object val = json.opt("value");
				activity.attributes.put(key, val);
				result.respond(new JSONObject());
			} else if ("getcache".equals(action)) {
				String key = json.optString("key");
				Object val = activity.attributes.get(key);
				try {
					// The incoming message itself is sent back, so the reply also carries action
					// and key. When nothing is cached, the value is null, and org.json's put
					// removes the "value" entry.
					json.put("value", val);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				result.respond(json);
			} else {
				result.respond(new JSONObject());
			}
			return;
		}
		// Messages that are not a JSONObject get an empty reply.
		result.respond(new JSONObject());
	}
}
