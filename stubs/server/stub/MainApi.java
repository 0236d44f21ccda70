package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in backend, main screen area: the upgrade notice (kingdom.ifrs.get_upgrade_notice, items[0]
 * with title, content, flag ("1" = forced) and url, only to an app whose versioncode is older than the
 * published one), the published files (GET /download/NAME), and the install reports and page events
 * (kingdom.selrania.ut_install_api, ut_event_api), kept in the order they came.
 */
public final class MainApi {
    /** The area of the server started last. */
    public static MainApi current;

    public JSONObject notice;
    public int noticeVersion;
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();
    public final List<JSONObject> installs = new ArrayList<JSONObject>();
    public final List<JSONObject> events = new ArrayList<JSONObject>();
    private StubServer server;

    public static void register(final StubServer server) {
        final MainApi area = current = new MainApi();
        area.server = server;
        server.handle("kingdom.ifrs.get_upgrade_notice", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                synchronized (area) {
                    boolean newer = area.notice != null && area.noticeVersion > params.optInt("versioncode");
                    return newer ? StubServer.ok(area.notice) : StubServer.ok();
                }
            }
        });
        server.handle("kingdom.selrania.ut_install_api", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                synchronized (area) {
                    area.installs.add(params);
                }
                return StubServer.ok();
            }
        });
        server.handle("kingdom.selrania.ut_event_api", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                synchronized (area) {
                    area.events.add(params);
                }
                return StubServer.ok();
            }
        });
        server.route("/download/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                byte[] file;
                synchronized (area) {
                    file = area.files.get(exchange.getRequestURI().getPath().substring(10));
                }
                StubServer.send(exchange, file == null ? 404 : 200, "application/vnd.android.package-archive",
                        file == null ? new byte[0] : file);
            }
        });
    }

    /** Publishes version versionCode as NAME under /download/ and the notice that offers it. */
    public synchronized String publish(int versionCode, String name, byte[] apk, String title, String content,
                                       boolean forced) throws Exception {
        String url = server.baseUrl() + "/download/" + name;
        files.put(name, apk);
        noticeVersion = versionCode;
        notice = new JSONObject().put("title", title).put("content", content).put("flag", forced ? "1" : "0")
                .put("url", url);
        return url;
    }
}
