/*
 * Activity that shows one web page in a WebView. It loads the "url" intent extra and wires in a
 * JavaScript bridge whose handler receives page requests. Static helpers open app screens or a
 * share dialog and check the current host. Pending JsCallback fields are answered in
 * onActivityResult by request code, either with the device and session JSON from
 * buildRequestParams or with a password, and then all four are cleared.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;
import com.selrania.zhaozhaolicai.widget.WVJBWebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageActivity extends BaseFragmentActivity {
    /**
     * Request codes 1 to 4 each pair with one callback field in onActivityResult: first, second,
     * third and password.
     */
    static int requestCodeFirst = 1;
    static int requestCodeSecond = 2;
    static int requestCodeThird = 3;
    static int requestCodePassword = 4;

    /**
     * Read once when the class loads, so a later change in ApiConfig is not seen here.
     */
    public static String baseUrl = ApiConfig.getBaseUrl();
    WebView webView;
    ProgressBar progressBar;
    View backImage;
    Handler handler;
    WVJBWebViewClient jsBridge;
    HashMap attributes = new HashMap();
    /**
     * When true, the back key closes the activity even if the WebView has history.
     */
    boolean backDisabled = false;
    JsCallback firstCallback;
    JsCallback secondCallback;
    JsCallback thirdCallback;
    private JSONObject deviceInfo;
    private JsActionHandler bridgeHandler;
    private TextView titleText;
    JsCallback passwordCallback;
    boolean loaded;
    private String url;

    public WebPageActivity() {
        this.loaded = false;
        // Created in the constructor, so it already exists when onCreate hands it to the bridge
        // client.
        this.bridgeHandler = new JsActionHandler(this);
    }

    /**
     * Opens MainActivity with flag "product"; openAccountPage below opens it with no extras.
     */
    static void openFinancialManager(WebPageActivity activity) {
        Intent intent = new Intent(activity.appContext, MainActivity.class);
        intent.putExtra("flag", "product");
        activity.startActivity(intent);
    }

    static void openAccountPage(WebPageActivity activity) {
        activity.startActivity(new Intent(activity.appContext, MainActivity.class));
    }

    // whether the current page belongs to one of the app's own domains
    static boolean isTrustedPage(WebPageActivity activity) {
        // Depends on getCurrentHost, so no page, an unparsable URL or a URL without a host all
        // give false.
        String host = activity.getCurrentHost();
        if (host != null && host.length() != 0) {
            // Each suffix starts with a dot, so only subdomains match; a host equal to the bare
            // domain gives false.
            return host.endsWith(".company.example") || host.endsWith(".company-mobile.example") || host.endsWith(".wealth-app.example");
        }
        return false;
    }

    static void share(WebPageActivity activity, String shareUrl, String title, String description, String imageUrl) {
        Intent intent = new Intent(activity, ShareDialogActivity.class);
        intent.putExtra("url", shareUrl);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("imageurl", imageUrl);
        activity.startActivity(intent);
    }

    final void updateTitle(String title, String source) {
        // The title is hidden only when both strings are null or empty. With an empty title and a
        // non-empty source, it stays visible with empty text.
        if ((title == null || title.length() == 0) && (source == null || source.length() == 0)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        handler = new Handler();
        backImage = findViewById(R.id.backImage);
        webView = (WebView) findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A token is appended to the default agent string, which keeps the WebView's own agent
        // intact.
        String userAgent = webView.getSettings().getUserAgentString() + " zyqh";
        webView.getSettings().setUserAgentString(userAgent);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        progressBar.setMax(100);
        // The bridge is built and its handler registered before it becomes the WebView client and
        // before the first load.
        jsBridge = new WVJBWebViewClient(this, webView, bridgeHandler);
        jsBridge.registerHandler("zyqhJavascriptHandler", bridgeHandler);

        // Bridge logging and remote WebView debugging are enabled only in debug builds. The
        // debugging call exists only from KitKat on, which is why the version is checked.
        if (ApiConfig.isDebug()) {
            jsBridge.enableLogging();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        webView.setWebViewClient(jsBridge);
        webView.setWebChromeClient(new WebViewChromeClient(this));
        titleText = (TextView) findViewById(R.id.toolbar_menu_title);
        titleText.setOnClickListener(new RightMenuClickListener(this));
        ((ImageView) findViewById(R.id.backImage)).setOnClickListener(new WebPageBackClickListener(this));
        // The launching intent must carry extras with a "url" string. getPageParams keeps
        // reporting this value even after the page navigates.
        url = this.getIntent().getExtras().getString("url");
        this.webView.loadUrl(url);
    }

    final JSONObject buildRequestParams() {
        try {
            AccountManager am;
            boolean visitor;
            boolean hasCards;
            boolean fingerPrint;
            // Fixed device fields are filled once, on the first call; the fields below are
            // rewritten on every call.
            if (deviceInfo == null) {
                deviceInfo = new JSONObject();
                deviceInfo.put("iid", AppInfo.installId);
                deviceInfo.put("did", AppInfo.deviceId);
                deviceInfo.put("os", "android");
                deviceInfo.put("devname", Build.MODEL);
                deviceInfo.put("devversion", AppInfo.deviceVersion);
                deviceInfo.put("appid", "fae_b2c_app_android_001");
                deviceInfo.put("packageid", AppInfo.packageId);
                deviceInfo.put("appversion", AppInfo.appVersion + "");
                deviceInfo.put("appversionname", AppInfo.appVersionName);
                deviceInfo.put("channel", AppInfo.channel);
            }

            // A null user id, or the id "1", counts as a visitor; any bank card marks the account
            // as bound.
            am = AccountManager.getInstance();
            visitor = am.userId == null || am.userId.equals("1");

            am = AccountManager.getInstance();
            hasCards = am.bankcards != null && am.bankcards.size() > 0;

            CustomerInfoBean session = AccountManager.getInstance().session;

            deviceInfo.put("traceid", AccountHelper.getInstance(this).getKey());
            deviceInfo.put("isVisitor", visitor ? 1 : 0);
            deviceInfo.put("isBindBankcard", hasCards ? 1 : 0);
            fingerPrint = AccountHelper.getInstance(this).isLoginFlag();
            deviceInfo.put("gestureLock", fingerPrint ? 1 : 0);

            if (session != null) {
                deviceInfo.put("loginstatus", 1);
                deviceInfo.put("frate", session.frate);
            } else {
                deviceInfo.put("loginstatus", 0);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every caller gets the same cached object. If a put throws, the object is returned as
        // filled so far.
        return deviceInfo;
    }

    final String getCurrentHost() {
        // Returns null when there is no URL, when it cannot be parsed, or when it has no host. A
        // file URL, for example, has an empty host and gives null.
        String url = this.webView.getUrl();
        if (url != null && url.length() != 0) {
            URL urlObj = null;
            try {
                urlObj = new URL(url);
            } catch (MalformedURLException e) {
                return null;
            }
            String host = urlObj.getHost();
            if (host != null && host.length() != 0) {
                return host;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        JSONObject deviceParams;
        // Each callback answers only for its own request code. The result code is not checked, so
        // a cancelled screen still gets fresh device params.
        if (requestCode == requestCodeFirst && firstCallback != null) {
            deviceParams = this.buildRequestParams();
            firstCallback.respond(deviceParams);
        }

        if (requestCode == requestCodeSecond && secondCallback != null) {
            deviceParams = this.buildRequestParams();
            secondCallback.respond(deviceParams);
        }

        if (requestCode == requestCodeThird && thirdCallback != null) {
            deviceParams = this.buildRequestParams();
            thirdCallback.respond(deviceParams);
        }

        if (requestCode == requestCodePassword && passwordCallback != null) {
            String password = null;
            // Without a password_value extra the password is null, and JSONObject.put with a null
            // value removes the key, so the page receives an empty object.
            if (data != null && data.hasExtra("password_value")) {
                password = data.getStringExtra("password_value");
            }
            JSONObject result = new JSONObject();
            try {
                result.put("password", password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            passwordCallback.respond(result);
        }

        // All four callbacks are cleared after any result. Each one therefore answers at most
        // once, and a result for one code also drops any others still pending.
        firstCallback = null;
        secondCallback = null;
        thirdCallback = null;
        passwordCallback = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves through the WebView history while there is any and backDisabled is false;
            // otherwise it finishes the activity.
            if (!backDisabled && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected final JSONObject getPageParams() {
        JSONObject object = new JSONObject();
        try {
            object.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
