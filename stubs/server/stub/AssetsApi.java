package stub;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in backend, assets area: the balance and its changes (trade records), the asset summary,
 * the messages and the red dots. Per customer in User.extra: "balance" (BigDecimal, shared with the
 * money area), "records" (balance changes, newest first), "messages", "redstatus" (business code to
 * "1" when a red dot shows). balanceChange and message are how other areas and tests add to them.
 */
public final class AssetsApi {

    public static void register(final StubServer server) {
        server.handleLoggedIn("kingdom.kfat.get_fms_bal_chg", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                return page(list(session.user, "records"), params.optString("pageNumber"), params.optString("pageSize"));
            }
        });
        server.handleLoggedIn("kingdom.ifrs-business.get_user_messagelist", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                return page(list(session.user, "messages"), params.optString("page"), params.optString("limit"));
            }
        });
        server.handleLoggedIn("kingdom.ifrs-business.update_user_redstatus", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                for (String code : params.optString("bussnessscodes").split(",")) {
                    redStatus(session.user).put(code, params.optString("redStatus", "0"));
                }
                return StubServer.ok();
            }
        });
        server.handleLoggedIn("kingdom.ifrs-business.get_find_border", new StubServer.Api() {
            public JSONObject answer(StubServer.Session session, JSONObject params) throws Exception {
                JSONArray items = new JSONArray();
                String group = params.optString("group");
                for (Map.Entry<String, String> e : redStatus(session.user).entrySet()) {
                    if (group.length() == 0 || e.getKey().startsWith(group)) {
                        items.put(new JSONObject().put("bussnesssource", e.getKey()).put("redstatus", e.getValue()));
                    }
                }
                return StubServer.ok(items);
            }
        });
    }

    /** One page (numbered from 1) of a list, each item with the row count the app reads. */
    static JSONObject page(List<JSONObject> all, String number, String size) throws Exception {
        int n = Math.max(1, Integer.parseInt(number)), s = Integer.parseInt(size);
        JSONArray items = new JSONArray();
        for (int i = (n - 1) * s; i < Math.min(all.size(), n * s); i++) {
            items.put(new JSONObject(all.get(i).toString()).put("ROWSCOUNT", all.size()));
        }
        return StubServer.ok(items);
    }

    @SuppressWarnings("unchecked")
    static synchronized List<JSONObject> list(State.User user, String key) {
        List<JSONObject> list = (List<JSONObject>) user.extra.get(key);
        if (list == null) {
            user.extra.put(key, list = new ArrayList<JSONObject>());
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static synchronized Map<String, String> redStatus(State.User user) {
        Map<String, String> map = (Map<String, String>) user.extra.get("redstatus");
        if (map == null) {
            user.extra.put("redstatus", map = new HashMap<String, String>());
        }
        return map;
    }

    public static synchronized BigDecimal balance(State.User user) {
        BigDecimal balance = (BigDecimal) user.extra.get("balance");
        return balance == null ? BigDecimal.ZERO.setScale(2) : balance;
    }

    /** Changes the balance by amount (negative: out) and records it as a trade record. */
    public static synchronized String balanceChange(State.User user, String amount, String specification, String fundName)
            throws Exception {
        BigDecimal change = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP);
        user.extra.put("balance", balance(user).add(change));
        List<JSONObject> records = list(user, "records");
        String serial = user.custNo + String.format("%06d", records.size() + 1);
        records.add(0, new JSONObject().put("APPSHEETSERIALNO", serial).put("amount", change.toPlainString())
                .put("FUNDNAME", fundName).put("specification", specification)
                .put("actiondate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())));
        return serial;
    }

    /** Sends the customer a message (msgType "00" an announcement) and lights the message-center dot. */
    public static synchronized void message(State.User user, String title, String msgType) throws Exception {
        List<JSONObject> messages = list(user, "messages");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        messages.add(0, new JSONObject().put("msgId", "" + (messages.size() + 1)).put("title", title).put("msgType", msgType)
                .put("isRead", "0").put("customerNo", user.custNo).put("createTime", now).put("activeTime", now));
        redStatus(user).put("_msgcenter", "1");
    }
}
