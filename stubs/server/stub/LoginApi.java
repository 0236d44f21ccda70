package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in backend, key and login area: the RSA key, the password login, the customer's info and
 * visitor flag, and the avatar upload (POST /upload, multipart; GET /upload/DOCID gives the file back).
 * Customer info keys (items[0] of get_cif_full_info): custno, mobile, loginname, nickname, headimgurl (absolute or ""),
 * frate, token. get_cif_is_visitor: items[0].isvisitor ("1" = no deposit account yet).
 */
public final class LoginApi {

    public static void register(final StubServer server) {
        server.handle("kingdom.ifrs.get_user_key", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                return StubServer.ok(new JSONObject().put("vField", server.publicKey())
                        .put("validateflag", "1").put("validatetime", "" + System.currentTimeMillis()));
            }
        });
        server.handle("kingdom.kfat.get_cust_login", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                State.User user = server.state.users.get(params.optString("loginname"));
                if (user == null) {
                    return StubServer.fail("0", "该手机号尚未注册");
                }
                if (!user.password.equals(State.plainPassword(params.optString("password")))) {
                    return StubServer.fail("0", "登录密码错误");
                }
                session.user = user;
                return StubServer.ok();
            }
        });
        server.handleLoggedIn("kingdom.kfat.get_cif_full_info", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                State.User user = session.user;
                return StubServer.ok(new JSONObject().put("custno", user.custNo).put("mobile", user.mobile).put("loginname", user.mobile)
                        .put("nickname", user.nickname).put("frate", "")
                        .put("headimgurl", user.avatar == null ? "" : server.baseUrl() + user.avatar)
                        .put("token", session.traceId));
            }
        });
        server.handleLoggedIn("kingdom.kfat.get_cif_is_visitor", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                return StubServer.ok(new JSONObject().put("isvisitor", session.user.visitor));
            }
        });
        server.route("/upload", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                if ("GET".equals(exchange.getRequestMethod())) {
                    byte[] file = server.state.uploads.get(exchange.getRequestURI().getPath().substring(8));
                    StubServer.send(exchange, file == null ? 404 : 200, "image/jpeg", file == null ? new byte[0] : file);
                    return;
                }
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                Map<String, byte[]> parts = multipart(StubServer.readAll(exchange.getRequestBody()),
                        type.substring(type.indexOf("boundary=") + 9));
                boolean ok = parts.containsKey("file") && parts.containsKey("docid");
                if (ok) {
                    synchronized (server) {
                        server.state.uploads.put(new String(parts.get("docid"), "UTF-8"), parts.get("file"));
                    }
                }
                StubServer.send(exchange, 200, "application/json; charset=UTF-8",
                        "{\"state\":\"" + (ok ? "SUCCESS" : "FAIL") + "\"}");
            }
        });
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) throws IOException {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        String text = new String(body, "ISO-8859-1");
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            parts.put(field, part.substring(head + 4, part.length() - 2).getBytes("ISO-8859-1"));
        }
        return parts;
    }
}
