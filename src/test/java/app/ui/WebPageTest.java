/*
 * Exercises WebPageActivity's JavaScript bridge without a browser engine. open() builds the
 * activity with a url extra. send() calls the object registered as WVJBInterface, as page script
 * would. answer() parses the reply that the activity hands back by evaluating JavaScript, and
 * checks that it targets callback id cb. Actions that open another screen are finished by feeding
 * a result back to the activity, after which the pending answer is read.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;
import com.selrania.zhaozhaolicai.widget.WVJBWebViewClient;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    static WebPageActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
    }

    /** Sends what a page sends through the bridge. */
    static void send(WebPageActivity page, String data) {
        ((WVJBWebViewClient.MyJavascriptInterface) shadowOf(page.webView).getJavascriptInterface("WVJBInterface"))
                .send("{\"handlerName\":\"zyqhJavascriptHandler\",\"callbackId\":\"cb\",\"data\":" + data + "}");
    }

    static JSONObject ask(WebPageActivity page, String data) throws Exception {
        send(page, data);
        return answer(page);
    }

    static JSONObject answer(WebPageActivity page) throws Exception {
        // The reply is one call whose argument is the JSON message, so the text between the first
        // '(' and the last ')' is parsed: f({"responseId":"cb","responseData":{}}) gives that
        // object.
        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        JSONObject message = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        // Every request here uses callbackId cb, so any other id means the reply belongs to
        // another call.
        assertEquals("cb", message.getString("responseId"));
        return message.getJSONObject("responseData");
    }

    @Test
    public void opensPageUnderBaseUrl() {
        WebPageActivity page = open(WebPageActivity.baseUrl + "/pages/u_aboutus.html");
        assertEquals(WebPageActivity.baseUrl + "/pages/u_aboutus.html", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(page.webView.getSettings().getUserAgentString().endsWith(" zyqh"));
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 40);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        shadowOf(page.webView).setCanGoBack(true);
        // With history to go back to, back navigates the page and leaves the screen open.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    @Test
    public void loginOpensLoginThenAnswersBaseInfo() throws Exception {
        WebPageActivity page = open(WebPageActivity.baseUrl + "/pages/p_current_product_detail.html");
        send(page, "{\"action\":\"login\"}");
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), login.getComponent().getClassName());
        // The session is set before the login result arrives, as a finished login would set it.
        // The answer is then base info with loginstatus 1, and the session is cleared again so
        // that later tests start logged out.
        AccountManager.getInstance().session = new CustomerInfoBean();
        shadowOf(page).receiveResult(login, Activity.RESULT_OK, null);
        JSONObject info = answer(page);
        AccountManager.getInstance().session = null;
        assertEquals(1, info.getInt("loginstatus"));
        assertEquals("android", info.getString("os"));
    }

    @Test
    public void getPayPasswordAnswersKeypadValue() throws Exception {
        WebPageActivity page = open(WebPageActivity.baseUrl + "/pages/p_fixed_product_details.html?_id=1");
        send(page, "{\"action\":\"getpaypassword\",\"title\":\"购买\",\"money\":\"100.00\"}");
        Intent keypad = shadowOf(page).getNextStartedActivity();
        assertEquals("100.00", keypad.getStringExtra("password_money_amount"));
        // The keypad's password_value is passed back unchanged as password.
        shadowOf(page).receiveResult(keypad, Activity.RESULT_OK, new Intent().putExtra("password_value", "enc123456"));
        assertEquals("enc123456", answer(page).getString("password"));
    }

    @Test
    public void cacheRoundTrips() throws Exception {
        WebPageActivity page = open(WebPageActivity.baseUrl + "/pages/u_configure.html");
        // The setcache reply is still read through answer, so a missing reply fails here rather
        // than at the getcache check.
        ask(page, "{\"action\":\"setcache\",\"key\":\"amount\",\"value\":\"500\"}");
        assertEquals("500", ask(page, "{\"action\":\"getcache\",\"key\":\"amount\"}").getString("value"));
    }

    @Test
    public void shareReachesWeChatAndQzone() throws Exception {
        WebPageActivity page = open(WebPageActivity.baseUrl + "/pages/u_invite.html?inapp=1");
        ask(page, "{\"action\":\"share\",\"url\":\"http://127.0.0.1/pages/u_invite.html\",\"title\":\"邀请\",\"desciption\":\"送红包\"}");
        ShareDialogActivity share = Robolectric.buildActivity(ShareDialogActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        share.findViewById(R.id.wechat).performClick();
        SendMessageToWX.Req req = share.api.sent.get(0);
        // Scene 0 is WXSceneSession, a chat, not the timeline.
        assertEquals(0, req.scene);
        assertEquals("http://127.0.0.1/pages/u_invite.html", req.message.mediaObject.webpageUrl);
        assertEquals("邀请", req.message.title);
        assertTrue(share.isFinishing());
        share.findViewById(R.id.qzone).performClick();
        assertEquals("送红包", share.tencent.qzoneShares.get(0).getString("summary"));
    }

    @Test
    public void privilegedActionRefusedOffSafeHost() throws Exception {
        WebPageActivity page = open(WebPageActivity.baseUrl + "/pages/h_news.html");
        // Two pages: one under baseUrl, and one on a fixed host that the bridge accepts whatever
        // the base URL is.
        WebPageActivity trusted = open("https://m.company.example/pages/h_news.html");
        String base = System.getProperty("api.base.url");
        // With the base URL moved to another host, the first page's origin is no longer known. Its
        // login is refused with err notsafe and no screen starts, while getbaseinfo still answers
        // on the fixed host.
        System.setProperty("api.base.url", "http://www.example.com");
        try {
            assertEquals("notsafe", ask(page, "{\"action\":\"login\"}").getString("err"));
            assertNull(shadowOf(page).getNextStartedActivity());
            assertEquals("android", ask(trusted, "{\"action\":\"getbaseinfo\"}").getString("os"));
        } finally {
            // Puts the property back, or clears it if it was unset, so later tests see the old
            // base URL.
            if (base == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", base);
        }
    }
}
