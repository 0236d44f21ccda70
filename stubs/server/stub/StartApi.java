package stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in server, area of the start: the install report (kingdom.selrania.ut_install_api), kept per
 * install id, and the page and event reports (kingdom.selrania.ut_event_api), kept in arrival order.
 */
public final class StartApi {

    /** The last install report of each install id (iid). */
    public static final Map<String, JSONObject> installs = new HashMap<String, JSONObject>();
    /** Every event report: "page event". */
    public static final List<String> events = new ArrayList<String>();

    public static void register(final StubServer server) {
        installs.clear();
        events.clear();
        server.handle("kingdom.selrania.ut_install_api", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                installs.put(params.optString("iid"), params);
                return StubServer.ok();
            }
        });
        server.handle("kingdom.selrania.ut_event_api", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                events.add(params.optString("pid") + " " + params.optString("event"));
                return StubServer.ok();
            }
        });
    }
}
