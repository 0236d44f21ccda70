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
 * the holdings, the messages, the red dots and the prizes. Per customer in User.extra: "balance"
 * (BigDecimal, changed by the money area too), "records" (balance changes, newest first), "messages",
 * "redstatus" (business code to "1" while its red dot shows), "redpackets", "vouchers". balanceChange,
 * message, award and holding are how other areas and tests add to them.
 */
public final class AssetsApi {

    public static void register(final StubServer server) {
        registerAccount(server);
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

    static void registerAccount(final StubServer server) {
        // the summary: the balance sits in the cash product and earns a day at its rate, the held fixed-term
        // holdings their day's interest; the total yield adds the finished ones' interest; fixratio: fixed-term % of all.
        server.handleLoggedIn("kingdom.kfat.get_fms_interest_commdity_category_cmb", (session, p) -> {
            JSONObject cash = HomeApi.product("fundexttype", "A");
            BigDecimal balance = balance(session.user), fix = BigDecimal.ZERO.setScale(2), fixYield = fix, paid = fix;
            for (JSONObject held : list(session.user, "held")) {
                fix = fix.add(new BigDecimal(held.getString("investamount")));
                fixYield = fixYield.add(new BigDecimal(held.getString("lastDateInterest")));
            }
            for (JSONObject finished : list(session.user, "finished")) {
                paid = paid.add(new BigDecimal(finished.getString("interest")));
            }
            BigDecimal total = balance.add(fix), cashYield = interest(balance, cash.getString("annualrate"), 1), lastYield = cashYield.add(fixYield);
            BigDecimal ratio = total.signum() == 0 ? BigDecimal.ZERO : fix.multiply(new BigDecimal(100)).divide(total, 2, BigDecimal.ROUND_HALF_UP);
            return StubServer.ok(new JSONObject().put("totalassets", total.toPlainString()).put("balance", balance.toPlainString())
                    .put("totalyield", lastYield.add(paid).toPlainString()).put("lastyield", lastYield.toPlainString())
                    .put("cashamount", balance.toPlainString()).put("cashyield", cashYield.toPlainString()).put("fixamount", fix.toPlainString())
                    .put("fixyield", fixYield.toPlainString()).put("fixratio", ratio.toPlainString()).put("fundcode", cash.getString("fundcode")));
        });
        server.handleLoggedIn("kingdom.kfat.set_cust_photo", (session, p) -> {
            if (!server.state.uploads.containsKey(p.optString("businessid"))) {
                return StubServer.fail("0", "头像未上传");
            }
            session.user.avatar = "/upload/" + p.optString("businessid");
            return StubServer.ok();
        });
        // fixed-term holdings: held, in process, finished (filled by holding(); purchases happen in the web pages)
        String[][] tabs = {{"kingdom.kfat.get_commdity_gud_detail", "held"}, {"kingdom.kfat.get_f_qry_cust_buy_fund", "buying"},
                {"kingdom.kfat.set_fms_interest_commdity_finish", "finished"}};
        for (final String[] tab : tabs) {
            server.handleLoggedIn(tab[0], (session, p) -> page(list(session.user, tab[1]), p.optString("pageNumber"), p.optString("pageSize")));
        }
        server.handleLoggedIn("kingdom.kfat.set_cust_nickname", (session, p) -> {
            String nickname = p.optString("nickname").trim();
            if (nickname.isEmpty() || nickname.length() > 16) {
                return StubServer.fail("0", "昵称长度为1到16个字");
            }
            session.user.nickname = nickname;
            return StubServer.ok();
        });
        server.handleLoggedIn("kingdom.isp-outbound.api_get_award_list", (session, p) -> {
            return StubServer.ok(new JSONObject().put("type", "0").put("name", "抵扣券").put("count", unused(session.user, "vouchers")).put("unit", "张"),
                    new JSONObject().put("type", "1").put("name", "红包").put("count", unused(session.user, "redpackets")).put("unit", "个"));
        });
        server.handleLoggedIn(RED_PACKETS, (session, p) -> page(list(session.user, "redpackets"), p.optString("pageNumber"), p.optString("pageSize")));
        server.handleLoggedIn("kingdom.isp-outbound.get_fms_voucher", (session, p) -> page(list(session.user, "vouchers"), p.optString("pageNumber"), p.optString("pageSize")));
        server.handleLoggedIn("kingdom.kfat.set_app_drawRedPaper", (session, p) -> {
            for (JSONObject packet : list(session.user, "redpackets")) {
                if (packet.optString("awardid").equals(p.optString("awardid"))) {
                    if (!"0".equals(packet.optString("status"))) {
                        return StubServer.fail("0", "该红包已领取");
                    }
                    if (MoneyApi.of(session.user).cards.length() == 0) {
                        return StubServer.fail("0", "您还未绑卡，还不能领取红包");
                    }
                    packet.put("status", "1");
                    balanceChange(session.user, packet.optString("amount"), "红包", "红包");
                    return StubServer.ok();
                }
            }
            return StubServer.fail("0", "红包不存在");
        });
    }

    /** The red-packet list's interface: its name is not in the app's code (RedPacketRequest). */
    public static final String RED_PACKETS = "kingdom.isp-outbound.get_fms_redpaper";

    static int unused(State.User user, String kind) {
        int n = 0;
        for (JSONObject award : list(user, kind)) {
            n += "0".equals(award.optString("status")) ? 1 : 0;
        }
        return n;
    }

    /** Gives the customer a red packet ("redpackets") or voucher ("vouchers") and lights its prize dot. */
    public static synchronized String award(State.User user, String kind, String amount, String name) throws Exception {
        List<JSONObject> awards = list(user, kind);
        String id = kind.charAt(0) + "" + (awards.size() + 1);
        awards.add(0, new JSONObject().put("awardid", id).put("status", "0").put("amount", amount).put("name", name)
                .put("expiredate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 30L * 86400000))));
        redStatus(user).put("award_" + ("vouchers".equals(kind) ? "0" : "1"), "1");
        return id;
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
    public static synchronized Map<String, String> redStatus(State.User user) {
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

    /**
     * Adds a holding of a fixed-term product to a tab ("held", "buying" or "finished"), with the product's rate,
     * a day's interest (lastDateInterest) and the term's (interest).
     */
    public static synchronized void holding(State.User user, String tab, String fundCode, String fundName, String amount) throws Exception {
        JSONObject product = HomeApi.product("fundcode", fundCode);
        BigDecimal invest = new BigDecimal(amount);
        String rate = product.getString("annualrate");
        list(user, tab).add(new JSONObject().put("fundcode", fundCode).put("fundname", fundName).put("investamount", amount)
                .put("amount", amount).put("status", "buying".equals(tab) ? "募集中" : "finished".equals(tab) ? "已兑付" : "持有中")
                .put("annualrate", rate).put("lastDateInterest", interest(invest, rate, 1).toPlainString())
                .put("interest", interest(invest, rate, product.getInt("deadline")).toPlainString()));
    }

    /** The interest of an amount at an annual rate (%) for days, to the cent. */
    static BigDecimal interest(BigDecimal amount, String rate, int days) {
        return amount.multiply(new BigDecimal(rate)).multiply(new BigDecimal(days)).divide(new BigDecimal(36500), 2, BigDecimal.ROUND_HALF_UP);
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
