package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend server (which can't be had): plain Java on com.sun.net.httpserver,
 * listening on a loopback port. Used by the tests (app.ui.ServerRule) and by the start command (main).
 *
 * Protocol: POST /api?xkcuitraceid=ID with one of three form layouts carrying
 * Base64 timestamp, interface name, version and URL-encoded JSON parameters, signed with the upper-case
 * MD5 of the Base64 fields. Login fields come DES/ECB/PKCS5 encrypted, the DES key RSA/ECB/PKCS1
 * encrypted in vField under this server's key pair (public half served by kingdom.ifrs.get_user_key).
 * Every answer is {"kdjson":"{\"flag\":..,\"msg\":..,...}"}. A bad signature gets flag "0"; an interface
 * registered with handleLoggedIn gets flag "401" when the trace id has no logged-in customer; while
 * state.maintenanceTitle is set every request gets flag "302". GET /sysupgrade?t= is the maintenance
 * check; POST /upload takes the avatar.
 *
 * Registry, for the area files (one file per area in this package, e.g. stub.HomeApi):
 *   public final class HomeApi {
 *       public static void register(final StubServer server) {   // called once per server start
 *           server.handle("kingdom.kfat.get_fundbase_info", new StubServer.Api() {
 *               public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
 *                   return StubServer.ok(item1, item2);       // {"flag":"1","msg":"成功","items":[...]}
 *               }
 *           });                                               // (lambdas work too: (session, params) -> ...)
 *           server.handleLoggedIn("kingdom.kfat.get_fms_bal_chg", ...);  // session.user is then non-null
 *           server.route("/pages/", httpHandler);             // any other path (com.sun HttpHandler)
 *       }
 *   }
 * The area class names the server looks for are in AREAS below; a missing one is skipped.
 * Answers: ok(items...) (JSONObject or Map items), ok(JSONArray), fail(flag, msg); add more keys with put.
 * An exception in a handler answers flag "0" with its message.
 * params: the decoded parameters (JSON object, all values as the app sent them; use optString).
 * session: per trace id; session.user is the logged-in State.User or null; session.data is free for areas.
 * server.state: shared State (users, SMS codes, uploads, maintenance); server.baseUrl() the base URL.
 * Everything runs under the server's lock, one request at a time.
 */
public final class StubServer {

    /** One interface's answer, computed from the session, the parameters and the state. */
    public interface Api {
        JSONObject answer(Session session, JSONObject params) throws Exception;
    }

    /** The server's view of one trace id. */
    public static final class Session {
        public final String traceId;
        public State.User user;
        public final Map<String, Object> data = new HashMap<String, Object>();

        Session(String traceId) {
            this.traceId = traceId;
        }
    }

    static final String[] AREAS = {"stub.LoginApi", "stub.MainApi", "stub.HomeApi",
            "stub.AccountApi", "stub.AssetsApi", "stub.MoneyApi", "stub.WebApi"};
    /** The fields that travel in plain text beside the encrypted login fields. */
    private static final String[] PLAIN = {"vField", "system", "appidentify", "versioncode", "systemversion", "appmarketcode"};
    /** Field names per layout: timestamp, name, version, params, sign, and the order the sign covers. */
    private static final String[][] LAYOUTS = {
            {"_0x0111", "_0x1011", "_0x1100", "_0x1110", "_0x1001", "tnvp"},
            {"KInGDOM", "KINGdOM", "KINGDoM", "KiNGDOM", "kINGDOM", "pvtn"},
            {"css", "android", "html", "ios", "js", "pntv"}};

    public final State state = new State();
    final KeyPair keyPair;
    private final HttpServer http;
    private final Map<String, Api> apis = new HashMap<String, Api>();
    private final Map<String, Boolean> loggedIn = new HashMap<String, Boolean>();
    private final Map<String, Session> sessions = new HashMap<String, Session>();

    /** Starts a server on the loopback port (0: a free one) with every area registered. */
    public static StubServer start(int port) throws Exception {
        StubServer server = new StubServer(port);
        for (String area : AREAS) {
            Class<?> c;
            try {
                c = Class.forName(area);
            } catch (ClassNotFoundException e) {
                continue;
            }
            c.getMethod("register", StubServer.class).invoke(null, server);
        }
        server.http.start();
        State.log("listening on " + server.baseUrl());
        return server;
    }

    private StubServer(int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        route("/api", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
                send(exchange, 200, "application/json; charset=UTF-8", reply(answerApi(traceId(exchange), body)));
            }
        });
        route("/sysupgrade", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, "application/json; charset=UTF-8", reply(maintenanceCheck()));
            }
        });
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void handle(String name, Api api) {
        apis.put(name, api);
        loggedIn.put(name, false);
    }

    /** As handle, but a trace id without a logged-in customer gets flag "401". */
    public synchronized void handleLoggedIn(String name, Api api) {
        apis.put(name, api);
        loggedIn.put(name, true);
    }

    public void route(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** The session of a trace id, made on first use. */
    public synchronized Session session(String traceId) {
        Session session = sessions.get(traceId);
        if (session == null) {
            session = new Session(traceId);
            sessions.put(traceId, session);
        }
        return session;
    }

    public static JSONObject ok(Object... items) throws Exception {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(item instanceof Map ? new JSONObject((Map) item) : item);
        }
        return ok(array);
    }

    public static JSONObject ok(JSONArray items) throws Exception {
        return fail("1", "成功").put("items", items);
    }

    public static JSONObject fail(String flag, String msg) throws Exception {
        return new JSONObject().put("flag", flag).put("msg", msg);
    }

    synchronized JSONObject answerApi(String traceId, String body) {
        try {
            Map<String, String> form = parseForm(body);
            if (form.containsKey("vField")) {
                String desKey = decryptKey(form.get("vField"));
                if (desKey == null) {
                    return fail("0", "解密失败");
                }
                for (Map.Entry<String, String> e : form.entrySet()) {
                    if (!isPlain(e.getKey())) {
                        e.setValue(desDecrypt(e.getValue(), desKey));
                    }
                }
            }
            String[] layout = null;
            for (String[] l : LAYOUTS) {
                if (form.containsKey(l[1])) {
                    layout = l;
                }
            }
            if (layout == null) {
                return fail("0", "参数错误");
            }
            StringBuilder signed = new StringBuilder();
            for (char c : layout[5].toCharArray()) {
                signed.append(form.get(layout["tnvp".indexOf(c)]));
            }
            if (!md5(signed.toString()).equalsIgnoreCase(form.get(layout[4]))) {
                return fail("0", "签名错误");
            }
            String name = text(form.get(layout[1])).trim();
            String paramText = URLDecoder.decode(text(form.get(layout[3])), "UTF-8");
            JSONObject params = paramText.startsWith("{") ? new JSONObject(paramText) : new JSONObject();
            State.log(name + " " + text(form.get(layout[2])) + " " + params);
            if (state.maintenanceTitle != null) {
                return fail("302", "系统维护中");
            }
            Api api = apis.get(name);
            if (api == null) {
                return fail("0", "未知接口 " + name);
            }
            Session session = session(traceId);
            if (loggedIn.get(name) && session.user == null) {
                return fail("401", "登录已过期");
            }
            return api.answer(session, params);
        } catch (Exception e) {
            return errorReply(e);
        }
    }

    synchronized JSONObject maintenanceCheck() {
        try {
            if (state.maintenanceTitle == null) {
                return fail("0", "");
            }
            return fail("1", "").put("tipstitle", state.maintenanceTitle).put("tips", state.maintenanceTips);
        } catch (Exception e) {
            return errorReply(e);
        }
    }

    private static JSONObject errorReply(Exception e) {
        try {
            return fail("0", String.valueOf(e.getMessage()));
        } catch (Exception ignored) {
            return new JSONObject();
        }
    }

    static String reply(JSONObject inner) {
        try {
            return new JSONObject().put("kdjson", inner.toString()).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    private static boolean isPlain(String field) {
        for (String p : PLAIN) {
            if (p.equals(field)) {
                return true;
            }
        }
        return false;
    }

    private String decryptKey(String vField) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(vField)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static String desDecrypt(String value, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "DES"));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), "UTF-8");
    }

    /** The public key as the app keeps it: Base64 of the X.509 encoding. */
    String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    static String text(String base64) throws Exception {
        return new String(Base64.getMimeDecoder().decode(base64), "UTF-8");
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    static Map<String, String> parseForm(String body) throws Exception {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static String traceId(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("xkcuitraceid=")) {
                    return URLDecoder.decode(pair.substring(13), "UTF-8");
                }
            }
        }
        return "";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes("UTF-8"));
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The start command's server: java stub.StubServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
