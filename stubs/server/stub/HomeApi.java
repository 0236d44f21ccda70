package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in backend, home and products area: the ads of each position (typeno), the products with
 * their rates (kingdom.kfat.get_fundbase_info, filtered by category, cash type and recommendation,
 * paged), the system notice (lamp content), the new-investor flag of a customer, and the ad images
 * under /images/ (a small PNG in the colour its name gives). The state is made anew for each server
 * start; tests change it through the static fields.
 */
public final class HomeApi {
    /** Ads by typeno: ad_id, title, content, link (full URL: the app opens it as it comes), imgurl (relative). */
    public static Map<String, List<JSONObject>> ads;
    /**
     * Products: the ProductInfo keys plus cat_varieties, fundexttype ("A" = cash) and recommend; fundstatus as the
     * product adapters read it: 0 pre-sale, 2 on sale, 3 full, 6 repaid.
     */
    public static List<JSONObject> products;
    /** The system notice (id, content, activetime, invalidtime in ms, status, url), or null. */
    public static JSONObject notice;
    /** When set, the product interface answers this error flag. */
    public static String productError;
    /** How many product requests came in. */
    public static int productRequests;

    public static void register(StubServer server) throws Exception {
        ads = new LinkedHashMap<String, List<JSONObject>>();
        String base = server.baseUrl();
        addAd("161", "1", "新手福利", base + "/pages/h_news.html", "/images/ad_161_1.png");
        addAd("161", "2", "邀请有礼", base + "/pages/u_invite.html?inapp=1", "/images/ad_161_2.png");
        addAd("154", "3", "理财专区", base + "/pages/p_current_product_detail.html", "/images/ad_154_1.png");
        addAd("155", "4", "开屏活动", base + "/pages/a_award_intro.html", "/images/ad_155_1.png");
        products = new ArrayList<JSONObject>();
        addProduct("6", null, "N001", "新手专享30天", "9.50", "30", "天", "100", false);
        addProduct("2", null, "R001", "稳盈90天", "7.20", "90", "天", "1000", false);
        addProduct("1", "A", "C001", "活期宝", "4.20", null, null, "1", false);
        for (int i = 1; i <= 12; i++) {
            addProduct("1", null, String.format("F%03d", i), "定期" + i + "号", String.format("%.2f", 5 + i * 0.25), "" + (i * 30), "天", "1000", i == 1);
        }
        long now = System.currentTimeMillis();
        notice = new JSONObject().put("id", "n1").put("content", "系统将于今晚升级维护").put("activetime", now - 86400000L)
                .put("invalidtime", now + 86400000L).put("status", "1").put("url", "/pages/h_news.html");
        productError = null;
        productRequests = 0;

        server.handle("kingdom.kfat.doc_get_adurl_by_typeno", (session, params) -> {
            List<JSONObject> list = ads.get(params.optString("typeno"));
            return page(list == null ? new ArrayList<JSONObject>() : list, params);
        });
        server.handle("kingdom.kfat.get_fundbase_info", (session, params) -> {
            productRequests++;
            if (productError != null) {
                return StubServer.fail(productError, "系统繁忙");
            }
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject p : products) {
                if (p.optString("cat_varieties").equals(params.optString("cat_varieties"))
                        && params.optString("fundexttype").equals(p.optString("fundexttype"))
                        && (!"4".equals(params.optString("qryType")) || p.optBoolean("recommend"))) {
                    list.add(p);
                }
            }
            return page(list, params);
        });
        server.handle("kingdom.ifrs.get_lamp_content", (session, params) ->
                notice == null ? StubServer.ok() : StubServer.ok(notice));
        // A customer is a new investor until he has bought a product (extra "bought").
        server.handleLoggedIn("kingdom.kfat.get_isnew_investor", (session, params) ->
                StubServer.ok(new JSONObject().put("isnew", session.user.extra.containsKey("bought") ? "0" : "1")));
        server.route("/images/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                int hash = exchange.getRequestURI().getPath().hashCode();
                StubServer.send(exchange, 200, "image/png", png(hash >> 16, hash >> 8, hash));
            }
        });
    }

    public static JSONObject addAd(String typeNo, String id, String title, String link, String imgUrl) throws Exception {
        JSONObject ad = new JSONObject().put("ad_id", id).put("title", title).put("content", title).put("link", link).put("imgurl", imgUrl);
        if (!ads.containsKey(typeNo)) {
            ads.put(typeNo, new ArrayList<JSONObject>());
        }
        ads.get(typeNo).add(ad);
        return ad;
    }

    public static JSONObject addProduct(String category, String extType, String code, String name, String rate,
                                        String deadline, String unit, String minimum, boolean recommend) throws Exception {
        JSONObject p = new JSONObject().put("cat_varieties", category).put("fundexttype", extType).put("fundcode", code)
                .put("fundname", name).put("productTitle", name).put("annualrate", rate).put("deadline", deadline)
                .put("deadlineunitname", unit).put("mintendtenderedsum", minimum).put("fundstatus", 2)
                .put("fundstatusname", "募集中").put("amountprop", "0.35").put("hasinvestamount", 35).put("gavefundtovol", 100)
                .put("begintranstime", "2026-01-01 09:00:00").put("isAlwaysShowFirpagPush", "0").put("recommend", recommend);
        products.add(p);
        return p;
    }

    /** The first product whose key has the value (fundcode, or fundexttype "A": the cash product), or null. */
    static JSONObject product(String key, String value) {
        for (JSONObject p : products) {
            if (value.equals(p.optString(key))) {
                return p;
            }
        }
        return null;
    }

    /** One page (pageNumber from 1, pageSize; all when no size) with ROWSCOUNT, the total, in each item. */
    static JSONObject page(List<JSONObject> list, JSONObject params) throws Exception {
        int size = params.optInt("pageSize", list.size());
        int from = (Math.max(params.optInt("pageNumber", 1), 1) - 1) * size;
        JSONArray items = new JSONArray();
        for (int i = from; i < list.size() && i < from + size; i++) {
            items.put(new JSONObject(list.get(i).toString()).put("ROWSCOUNT", list.size()).put("ROWNUM_", i + 1));
        }
        return StubServer.ok(items);
    }

    /** A 16 x 16 PNG of one colour. */
    static byte[] png(int r, int g, int b) throws IOException {
        byte[] raw = new byte[16 * (1 + 16 * 3)];
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int at = y * 49 + 1 + x * 3;
                raw[at] = (byte) r;
                raw[at + 1] = (byte) g;
                raw[at + 2] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[4096];
        byte[] data = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", data);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
