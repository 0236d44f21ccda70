/*
 * Checks the API client's request path against a local server that ServerRule sets up for each
 * test and that can be stopped with after() and started again with before(). Probe extends
 * ApiClient to record the flag, message, JSON or error that reaches its callbacks, and it can
 * overwrite signature parameters before posting. Heard records what the key and login listeners
 * report. Each test fetches the server's public key before logging in, because login needs that
 * key; a restart after the fetch gives the server a new key pair. Every wait polls
 * ServerRule.await until a recorded field is set, because the replies come back later.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Each test gets a fresh server; server.state holds the users and the maintenance settings
     * that tests add.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Records what reaches the request's three callbacks; can spoil the signature before posting. */
    static class Probe extends ApiClient {
        /**
         * onSuccess and onFailure both set flag, so a non-null flag marks either kind of answer;
         * only onError sets error, and await stops on either one.
         */
        String flag, msg, error;
        JSONObject json;
        boolean badSign;
        /**
         * getApiUrl swaps this path in for "/api", so setting "/nothing" sends the request to a
         * path the server answers with 404.
         */
        String path = "/api";

        Probe() {
            // The inherited context is set here because requests from this client use it, and the
            // tests never pass one in.
            context = RuntimeEnvironment.getApplication();
        }

        protected void onSuccess(String flag, String msg, JSONObject json) {
            this.flag = flag;
            this.msg = msg;
            this.json = json;
        }

        protected void onFailure(String flag, String msg) {
            this.flag = flag;
            this.msg = msg;
        }

        protected void onError(String msg) {
            this.error = msg;
        }

        protected void post(TreeMap<String, String> params) {
            if (badSign) {
                // Only keys already in the map are overwritten, each with the hash of "other", so
                // the request keeps its shape but carries a value that doesn't match.
                for (String sign : new String[] {"_0x1001", "kINGDOM", "js"}) {
                    if (params.containsKey(sign)) {
                        params.put(sign, StringUtils.hash("other"));
                    }
                }
            }
            // The values are overwritten before super.post, so the spoiled signature is what the
            // server receives.
            super.post(params);
        }

        protected String getApiUrl() {
            // The swap matches only "/api?", so a URL without a query string goes through
            // unchanged.
            return super.getApiUrl().replace("/api?", path + "?");
        }

        Probe send(String name) {
            // Sends the named method at version "V2.0" with an empty parameter map; the raw
            // TreeMap is the one post receives.
            request(name, "V2.0", new TreeMap());
            return this;
        }

        Probe await() throws Exception {
            // The wait ends when either kind of answer arrives, so a test must read whichever
            // field it expects.
            ServerRule.await(new Callable<Boolean>() {
                public Boolean call() {
                    return flag != null || error != null;
                }
            });
            return this;
        }
    }

    /** What a listener heard: "ok", or the failure. */
    static class Heard implements AdvLoader.FailCallback, ValueProvider.ErrorListener {
        String what;

        /**
         * Retry and cancel both count as "ok", so an "ok" assertion shows only that neither a
         * failure nor an error came back.
         */
        public void onRetry() {
            what = "ok";
        }

        public void onCancel() {
            what = "ok";
        }

        /**
         * The code is dropped and only the message is kept, so assertions compare the server's
         * message text.
         */
        public void onFailure(String code, String message) {
            what = message;
        }

        public void onError(String message) {
            what = message;
        }

        Heard await() throws Exception {
            ServerRule.await(new Callable<Boolean>() {
                public Boolean call() {
                    return what != null;
                }
            });
            return this;
        }
    }

    /** Fetches the server's public key as the app does; ValidateCallback keeps it in prefs secret_key. */
    private String fetchKey() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Heard heard = new Heard();
        CallbackHolder holder = new CallbackHolder(heard);
        holder.context = app;
        new UserKeyRequest(app, holder.callback).requestUserKey();
        assertEquals("ok", heard.await().what);
        // The key is read from prefs only after the listener answers; if the callback never stored
        // it, this returns null.
        return AccountHelper.getInstance(app).prefs.getString("secret_key", null);
    }

    private String login(String name, String password) throws Exception {
        Heard heard = new Heard();
        // getHost starts the login; Heard then holds "ok" or the server's failure message.
        new LoginRequest(RuntimeEnvironment.getApplication(), name, password, heard).getHost();
        return heard.await().what;
    }

    @Test
    public void requestIsDecodedAndAnswered() throws Exception {
        AppInfo.appIdentify = null;
        // Clearing appIdentify first lets the final assertion show that the key request set it.
        for (int i = 0; i < 20; i++) {   // the layout is picked at random: all three come up
            assertNotNull(RsaKeyParser.parsePublicKey(fetchKey()));
        }
        // the device is named by its stored id, not the address every device shares
        assertEquals(AccountHelper.getInstance(RuntimeEnvironment.getApplication()).prefs.getString("device_uuid", null), AppInfo.appIdentify);
    }

    @Test
    public void loginEncryptionRoundTrips() throws Exception {
        server.state.addUser("13800138000", "abc123");
        fetchKey();
        // The password sent is Base64 of the plain text followed by a fixed suffix.
        String sent = Base64Encoder.encode("abc123".getBytes()) + "%iMissjJ==%1";   // as CmbEditText sends it
        // A wrong password comes back as a failure message with code 0, formatted as text, then "
        // ( 0 ) ".
        assertEquals("登录密码错误 ( 0 ) ", login("13800138000", Base64Encoder.encode("abc999".getBytes()) + "%iMissjJ==%1"));
        // Before a successful login the account request answers with flag 401.
        assertEquals("401", new Probe().send("kingdom.kfat.get_cif_full_info").await().flag);
        assertEquals("ok", login("13800138000", sent));
        // After login the same request returns the user, whose mobile is in the first element of
        // items.
        Probe info = new Probe().send("kingdom.kfat.get_cif_full_info").await();
        assertEquals("13800138000", info.json.getJSONArray("items").getJSONObject(0).getString("mobile"));
    }

    @Test
    public void foreignKeyFailsDecryption() throws Throwable {
        server.state.addUser("13800138000", "abc123");
        fetchKey();
        server.after();
        // Restarting puts a server with a new key pair behind the same rule, while the app still
        // holds the key it fetched before.
        server.before();   // a new server with a new key pair: the app's key no longer fits
        String heard = login("13800138000", "abc123");
        assertTrue(heard, heard.contains("解密失败"));
    }

    @Test
    public void badSignatureAndNetworkErrors() throws Throwable {
        Probe probe = new Probe();
        probe.badSign = true;
        // The server rejects the spoiled signature as a failure with code 0, so the text arrives
        // in msg.
        assertEquals("签名错误 ( 0 ) ", probe.send("kingdom.ifrs.get_user_key").await().msg);

        Probe lost = new Probe();
        lost.path = "/nothing";
        assertEquals("404", lost.send("kingdom.ifrs.get_user_key").await().flag);

        server.after();   // nothing listens any more: the connection fails
        // With the server stopped the connection fails, so onError runs and sets error rather than
        // flag.
        assertNotNull(new Probe().send("kingdom.ifrs.get_user_key").await().error);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the client answers at once, so no await is needed before reading
        // error.
        shadowOf(cm).setActiveNetworkInfo(null);
        Probe offline = new Probe().send("kingdom.ifrs.get_user_key");
        assertEquals("亲，您的网络不给力喔！", offline.error);
        // Starts again the server stopped above.
        server.before();
    }

    /** A 200 reply with this body, as OkHttp hands it over. */
    static okhttp3.Response reply(String body) {
        // OkHttp's builder needs a request, protocol, code and message before build, so a dummy
        // request to the local address is attached.
        return new okhttp3.Response.Builder().request(new okhttp3.Request.Builder().url("http://127.0.0.1/api").build())
                .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                .body(okhttp3.ResponseBody.create(okhttp3.MediaType.parse("text/html"), body)).build();
    }

    @Test
    public void replyOutsideTheEnvelopeIsAFailure() {
        Probe probe = new Probe();
        // onResponse is called directly, with no server; because the body is HTML and not the JSON
        // reply, the HTTP message and status come back as a failure, "OK ( 200 ) ".
        probe.onResponse(reply("<html></html>"));
        assertEquals("OK ( 200 ) ", probe.msg);
    }

    @Test
    public void maintenanceAnswerOpensUpgradeScreen() throws Exception {
        // These static flags carry over between tests in the same process, so both are reset
        // before the upgrade screen is expected.
        UpdateGate.checkStarted = false;
        SystemUpgradeActivity.isVisible = false;
        server.state.maintenanceTitle = "系统升级";
        server.state.maintenanceTips = "预计10点恢复";
        // With a maintenance title and tips set, the server answers any request with flag 302.
        assertEquals("302", new Probe().send("kingdom.ifrs.get_user_key").await().flag);
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The activity may start after the answer, so this polls with peek, which leaves the
        // intent in place for getNextStartedActivity below.
        ServerRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return app.peekNextStartedActivity() != null;
            }
        });
        Intent intent = app.getNextStartedActivity();
        assertEquals("app.ui.SystemUpgradeActivity", intent.getComponent().getClassName());
        assertEquals("系统升级", intent.getStringExtra("TITLE"));
        assertEquals("预计10点恢复", intent.getStringExtra("Tips"));
    }
}
