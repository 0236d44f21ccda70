package stub;

import java.math.BigDecimal;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in backend, money area: account opening with the bank card and the pay password, binding a card
 * to an opened account, the deposit account, the channel limits, unbinding (the account stays), recharge (with an SMS confirmation for large amounts),
 * withdrawal and the pay password checks and reset. The account and pay password live in
 * MoneyApi.of(user); the cards in User.extra "cards" (read by the account area's card list), the
 * balance and its records through AssetsApi.balanceChange.
 * Pay passwords come from the keypad (CmbEditText stand-in: Base64) or from StringCipher (account
 * opening, reset); three wrong ones in a row lock the password until it is reset.
 */
public final class MoneyApi {

    /** One customer's deposit account. */
    public static final class Money {
        public String depositAccount, realName, certificateNo, payPassword;
        /** Bound cards, as the app reads them (BankcardInfoBean keys): User.extra "cards". */
        public JSONArray cards;
        public int wrongPasswords;
        public BigDecimal rechargedToday = BigDecimal.ZERO, withdrawnToday = BigDecimal.ZERO;
        /** A large recharge waiting for its SMS code: amount, or null. */
        public BigDecimal pendingRecharge;
    }

    static final String[][] BANKS = {{"6225", "0308", "招商银行"}, {"6214", "0308", "招商银行"},
            {"6222", "0102", "工商银行"}, {"6228", "0103", "农业银行"}, {"6013", "0104", "中国银行"},
            {"6217", "0105", "建设银行"}};
    /** Per bank code: one-time and one-day recharge limit. */
    static final String[][] LIMITS = {{"0308", "50000", "200000"}, {"0102", "20000", "50000"}};
    static final BigDecimal LARGE = new BigDecimal("10000");
    static final BigDecimal REALTIME_DAY = new BigDecimal("50000");

    public static Money of(State.User user) {
        Money money = (Money) user.extra.get("money");
        if (money == null) {
            money = new Money();
            user.extra.put("money", money);
            user.extra.put("cards", money.cards = new JSONArray());
        }
        return money;
    }

    public static void register(final StubServer server) {
        server.handleLoggedIn("kingdom.kfat.set_custaccountopen_zy", (session, p) -> {
            Money money = of(session.user);
            String name = p.optString("certificatename").trim(), cert = p.optString("certificateno").trim();
            String card = p.optString("bankaccount").replace(" ", ""), mobile = p.optString("mobileno").trim();
            String password = State.plainPassword(p.optString("password"));
            if (money.depositAccount != null) {
                return StubServer.fail("0", "您已开户");
            }
            if (name.isEmpty() || !cert.matches("\\d{17}[\\dXx]")) {
                return StubServer.fail("0", "请输入正确的姓名和身份证号");
            }
            JSONObject refused = checkCard(card, mobile);
            if (refused != null) {
                return refused;
            }
            if (password == null || !password.matches("\\d{6}")) {
                return StubServer.fail("0", "请输入长度为六位的数字密码");
            }
            money.realName = name;
            money.certificateNo = cert.toUpperCase();
            money.payPassword = password;
            money.depositAccount = "8" + session.user.custNo + "01";
            money.cards.put(card(money, card, mobile));
            session.user.visitor = "0";
            return StubServer.ok();
        });
        server.handleLoggedIn("kingdom.kfat.set_bex_bankaccount_bind_zy", (session, p) -> {
            Money money = of(session.user);
            String card = p.optString("bankaccount").replace(" ", ""), mobile = p.optString("mobileno").trim();
            if (money.depositAccount == null) {
                return StubServer.fail("0", "请先开户");
            }
            if (money.cards.length() > 0) {
                return StubServer.fail("0", "您已绑定银行卡");
            }
            JSONObject refused = checkCard(card, mobile);
            if (refused != null) {
                return refused;
            }
            money.cards.put(card(money, card, mobile));
            return StubServer.ok();
        });
        server.handleLoggedIn("kingdom.kfat.get_cust_deposit_account", (session, p) -> {
            Money money = of(session.user);
            if (money.depositAccount == null || money.cards.length() == 0) {
                return StubServer.ok(new JSONArray());
            }
            JSONObject card = money.cards.getJSONObject(0);
            BigDecimal left = REALTIME_DAY.subtract(money.withdrawnToday).min(AssetsApi.balance(session.user)).max(BigDecimal.ZERO);
            return StubServer.ok(new JSONObject().put("depositaccount", money.depositAccount)
                    .put("certificateno", money.certificateNo).put("certificatetype", "0")
                    .put("depositacctname", money.realName).put("bankaccount", card.get("bankaccount"))
                    .put("bankname", card.get("bankname")).put("bankcode", card.get("bankcode"))
                    .put("bankmobile", card.get("bankmobile")).put("channelno", card.get("channelno"))
                    .put("signstatus", "1").put("capitalaccount", money.depositAccount)
                    .put("transferamt", limits(card.getString("bankcode"))[1])
                    .put("day_bigamt_limit", REALTIME_DAY.toPlainString()).put("rw_left", left.toPlainString()));
        });
        server.handle("kingdom.kfat.get_channel_config", (session, p) -> {
            String[] limits = limits(p.optString("bankcode"));
            return StubServer.ok(new JSONObject().put("bankcode", p.optString("bankcode"))
                    .put("bankname", p.optString("bankname")).put("channelno", "ZY01")
                    .put("maxonetimein", limits[1]).put("maxonedayin", limits[2])
                    .put("maxonetimeout", REALTIME_DAY.toPlainString()).put("maxonedayout", REALTIME_DAY.toPlainString()));
        });
        server.handleLoggedIn("kingdom.kfat.set_bex_bankaccount_unbind_zy", (session, p) -> {
            Money money = of(session.user);
            JSONObject refused = checkPayPassword(money, keypad(p.optString("password")));
            if (refused != null) {
                return refused;
            }
            if (AssetsApi.balance(session.user).signum() != 0) {
                return StubServer.fail("0", "账户余额不为零，不能解绑银行卡");
            }
            for (int i = 0; i < money.cards.length(); i++) {
                if (money.cards.getJSONObject(i).getString("depositaccount").equals(p.optString("depositaccount"))) {
                    money.cards.remove(i);   // the account stays; another card is bound to it
                    return StubServer.ok();
                }
            }
            return StubServer.fail("0", "未找到该银行卡");
        });
        server.handleLoggedIn("kingdom.kfat.set_app_deposit", (session, p) -> {
            Money money = of(session.user);
            JSONObject refused = checkAccount(money, p);
            if (refused == null) {
                refused = checkPayPassword(money, keypad(p.optString("transpwd")));
            }
            if (refused != null) {
                return refused;
            }
            BigDecimal amount = new BigDecimal(p.optString("applicationamount"));
            String[] limits = limits(money.cards.getJSONObject(0).getString("bankcode"));
            if (amount.signum() <= 0) {
                return StubServer.fail("0", "请输入正确的充值金额");
            }
            if (amount.compareTo(new BigDecimal(limits[1])) > 0) {
                return StubServer.fail("0", "您的充值金额已超出单次最高金额");
            }
            if (money.rechargedToday.add(amount).compareTo(new BigDecimal(limits[2])) > 0) {
                return StubServer.fail("0", "您的充值金额已超出单日最高金额");
            }
            if (amount.compareTo(LARGE) >= 0) {
                money.pendingRecharge = amount;
                server.state.sendSmsCode(money.cards.getJSONObject(0).getString("bankmobile"));
                return StubServer.ok(new JSONObject().put("status", "1").put("retcode", "04"));
            }
            recharge(session.user, money, amount);
            return StubServer.ok(new JSONObject().put("status", "2").put("retcode", "00"));
        });
        server.handleLoggedIn("kingdom.kfat.set_app_deposit_confirm", (session, p) -> {
            Money money = of(session.user);
            if (money.pendingRecharge == null || !p.optString("depositaccount").equals(money.depositAccount)) {
                return StubServer.fail("0", "没有待确认的充值");
            }
            if (!server.state.checkSmsCode(money.cards.getJSONObject(0).getString("bankmobile"), p.optString("msgcode"))) {
                return StubServer.fail("0", "验证码错误");
            }
            recharge(session.user, money, money.pendingRecharge);
            money.pendingRecharge = null;
            return StubServer.ok();
        });
        server.handleLoggedIn("kingdom.kfat.set_f_app_withdraw_deposit", (session, p) -> {
            Money money = of(session.user);
            JSONObject refused = checkAccount(money, p);
            if (refused == null) {
                refused = checkPayPassword(money, keypad(p.optString("transpwd")));
            }
            if (refused != null) {
                return refused;
            }
            BigDecimal amount = new BigDecimal(p.optString("applicationamount"));
            if (amount.signum() <= 0) {
                return StubServer.fail("0", "请输入正确的提现金额");
            }
            if (amount.compareTo(AssetsApi.balance(session.user)) > 0) {
                return StubServer.fail("0", "提现金额超出可用限额");
            }
            money.withdrawnToday = money.withdrawnToday.add(amount);
            AssetsApi.balanceChange(session.user, amount.negate().toPlainString(), p.optString("specification"), "提现");
            return StubServer.ok();
        });
        server.handleLoggedIn("kingdom.kfat.get_check_NameAndCert", (session, p) -> {
            Money money = of(session.user);
            boolean match = money.realName != null && money.realName.equals(p.optString("investorname").trim())
                    && money.certificateNo.equalsIgnoreCase(p.optString("certificateno").trim());
            session.data.put("nameChecked", match);
            return match ? StubServer.ok() : StubServer.fail("0", "姓名与身份证号不匹配");
        });
        server.handleLoggedIn("kingdom.kfat.get_check_BankNoAndBankMobile", (session, p) -> {
            JSONArray cards = of(session.user).cards;
            for (int i = 0; i < cards.length(); i++) {
                JSONObject card = cards.getJSONObject(i);
                if (card.getString("bankaccount").equals(p.optString("openbankcardno").replace(" ", ""))
                        && card.getString("bankmobile").equals(p.optString("bankmobile").trim())) {
                    return StubServer.ok();
                }
            }
            return StubServer.fail("0", "银行卡号与预留手机号不匹配");
        });
        server.handleLoggedIn("kingdom.kfat.set_bex_capitalpsw_reset", (session, p) -> {
            Money money = of(session.user);
            String password = State.plainPassword(p.optString("newcapitalpassword"));
            if (!Boolean.TRUE.equals(session.data.get("nameChecked"))) {
                return StubServer.fail("0", "请先完成身份验证");
            }
            if (password == null || !password.matches("\\d{6}")) {
                return StubServer.fail("0", "请输入长度为六位的数字密码");
            }
            money.payPassword = password;
            money.wrongPasswords = 0;
            return StubServer.ok();
        });
    }

    /** The plain pay password from the keypad's text (Base64 of the digits). */
    static String keypad(String sent) {
        try {
            return new String(Base64.getDecoder().decode(sent), "UTF-8");
        } catch (Exception e) {
            return sent;
        }
    }

    static JSONObject checkPayPassword(Money money, String password) throws Exception {
        if (money.payPassword == null) {
            return StubServer.fail("0", "您尚未设置交易密码");
        }
        if (money.wrongPasswords >= 3) {
            return StubServer.fail("0", "交易密码锁定，请重置交易密码");
        }
        if (!money.payPassword.equals(password)) {
            money.wrongPasswords++;
            return StubServer.fail("0", money.wrongPasswords >= 3 ? "交易密码锁定，请重置交易密码"
                    : "交易密码错误，还可输入" + (3 - money.wrongPasswords) + "次");
        }
        money.wrongPasswords = 0;
        return null;
    }

    static JSONObject checkAccount(Money money, JSONObject p) throws Exception {
        if (money.depositAccount == null || money.cards.length() == 0) {
            return StubServer.fail("0", "请先绑定银行卡");
        }
        if (!money.depositAccount.equals(p.optString("depositaccount"))) {
            return StubServer.fail("0", "资金账户不存在");
        }
        return null;
    }

    /** The card and bank mobile checks of the account opening and the binding; null when both pass. */
    static JSONObject checkCard(String card, String mobile) throws Exception {
        if (!card.matches("\\d{16,19}")) {
            return StubServer.fail("0", "请输入正确的银行卡号");
        }
        return mobile.matches("1\\d{10}") ? null : StubServer.fail("0", "请输入正确的手机号码");
    }

    public static JSONObject card(Money money, String number, String mobile) throws Exception {
        String[] bank = {"", "0308", "招商银行"};
        for (String[] b : BANKS) {
            if (number.startsWith(b[0])) {
                bank = b;
                break;
            }
        }
        return new JSONObject().put("depositaccount", money.depositAccount).put("bankaccount", number)
                .put("bankcode", bank[1]).put("bankname", bank[2]).put("bankmobile", mobile)
                .put("custname", money.realName).put("ismain", "1").put("channelno", "ZY01");
    }

    static String[] limits(String bankCode) {
        for (String[] l : LIMITS) {
            if (l[0].equals(bankCode)) {
                return l;
            }
        }
        return new String[]{bankCode, "5000", "20000"};
    }

    static void recharge(State.User user, Money money, BigDecimal amount) throws Exception {
        money.rechargedToday = money.rechargedToday.add(amount);
        AssetsApi.balanceChange(user, amount.toPlainString(), "充值", "充值");
    }
}
