package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in backend, account area: SMS codes (printed to the log), the mobile check,
 * registration, the forgotten and the changed login password, the gesture password and the gesture
 * login, and the bank card list read at login (all cards, or the one of `bankaccount`). The gesture is kept in User.extra "gesture"; the
 * wrong gesture count in User.extra "gestureErrors": after five, the gesture login answers 9078.
 */
public final class AccountApi {

    static final int GESTURE_TRIES = 5;

    public static void register(final StubServer server) {
        final State state = server.state;
        server.handle("kingdom.kfat.set_send_msgcode", (session, params) -> {
            state.sendSmsCode(params.optString("mobile"));
            return StubServer.ok();
        });
        server.handle("kingdom.kfat.set_verify_msgcode_byPhone", (session, params) -> {
            if (!state.checkSmsCode(params.optString("mobile"), params.optString("msgcode"))) {
                return StubServer.fail("0", "验证码错误");
            }
            if (!"0".equals(params.optString("deleteFlag"))) {
                state.smsCodes.remove(params.optString("mobile"));
            }
            return StubServer.ok();
        });
        // flag 0: registered; flag 1 with an empty msg: not registered yet.
        server.handle("kingdom.kfat.set_bex_check_mobileunique", (session, params) ->
                state.users.containsKey(params.optString("mobile"))
                        ? StubServer.fail("0", "该手机号已注册") : StubServer.fail("1", ""));
        server.handle("kingdom.kfat.set_cust_register_cmb_app", (session, params) -> {
            String mobile = params.optString("mobile");
            if (state.users.containsKey(mobile)) {
                return StubServer.fail("0", "该手机号已注册");
            }
            state.addUser(mobile, State.plainPassword(params.optString("password")));
            return StubServer.ok(new JSONObject().put("loginname", mobile));
        });
        server.handle("kingdom.kfat.set_psw_findback", (session, params) -> {
            State.User user = state.users.get(params.optString("mobile"));
            if (user == null || !state.checkSmsCode(user.mobile, params.optString("msgcode"))) {
                return StubServer.fail("0", "验证码错误");
            }
            state.smsCodes.remove(user.mobile);
            user.password = State.plainPassword(params.optString("npassword"));
            return StubServer.ok();
        });
        server.handleLoggedIn("kingdom.kfat.set_cust_psw_modify", (session, params) -> {
            if (!state.checkSmsCode(session.user.mobile, params.optString("msgcode"))) {
                return StubServer.fail("0", "验证码错误");
            }
            state.smsCodes.remove(session.user.mobile);
            session.user.password = State.plainPassword(params.optString("npassword"));
            return StubServer.ok();
        });
        // An empty verify_password switches the gesture off.
        server.handleLoggedIn("kingdom.kfat.set_server_verifiy", (session, params) -> {
            String gesture = params.optString("verify_password");
            session.user.extra.put("gesture", gesture.isEmpty() ? null : gesture);
            session.user.extra.put("gestureErrors", 0);
            return StubServer.ok();
        });
        server.handle("kingdom.kfat.get_cust_gesture_login", (session, params) -> {
            State.User user = state.users.get(params.optString("loginname"));
            Object gesture = user == null ? null : user.extra.get("gesture");
            if (gesture == null) {
                return StubServer.fail("9071", "未设置手势密码，请重新登录");
            }
            int errors = (Integer) user.extra.get("gestureErrors");
            if (errors >= GESTURE_TRIES) {
                return StubServer.fail("9078", "手势密码错误次数过多，请重新登录");
            }
            if (!gesture.equals(params.optString("verify_password"))) {
                user.extra.put("gestureErrors", ++errors);
                return errors >= GESTURE_TRIES ? StubServer.fail("9078", "手势密码错误次数过多，请重新登录")
                        : StubServer.fail("0", "手势密码错误，还可以输入" + (GESTURE_TRIES - errors) + "次");
            }
            user.extra.put("gestureErrors", 0);
            session.user = user;
            return StubServer.ok();
        });
        server.handleLoggedIn("kingdom.kfat.get_cust_bankcard_list", (session, params) -> {
            Object cards = session.user.extra.get("cards");
            JSONArray list = new JSONArray();
            for (int i = 0; cards instanceof JSONArray && i < ((JSONArray) cards).length(); i++) {
                JSONObject card = ((JSONArray) cards).getJSONObject(i);
                if (params.optString("bankaccount").isEmpty() || params.optString("bankaccount").equals(card.optString("bankaccount"))) {
                    list.put(card);
                }
            }
            return StubServer.ok(list);
        });
    }
}
