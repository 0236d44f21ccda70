/*
 * Walks bank-card binding and unbinding, recharge, withdrawal, the pay-password keypad and the
 * pay-password reset through their activities, with MoneyApi and AssetsApi holding the account the
 * server keeps for each user. logIn registers a user and binds it to the device's session key.
 * openAccount gives that user a deposit account, one card, a pay password and a balance. The tests
 * read outcomes back from the server-side Money record and the user's extra map. Keypad screens
 * are answered by typePassword, which feeds a Base64 result to the activity's pending
 * startActivityForResult, so every tap that opens the keypad must be followed by it. Multi-page
 * flows are read through page, which looks in the current fragment.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;
import com.selrania.zhaozhaolicai.bean.DepositAccountBean;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.AssetsApi;
import stub.MoneyApi;
import stub.State;

/**
 * Bank cards, recharge, withdrawal and the pay password, through the screens against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Set afresh in logIn for every test; money is the server-side account record of this user.
     */
    State.User user;
    MoneyApi.Money money;

    /** A logged-in customer, as the login sets the session. */
    @Before
    public void logIn() {
        AccountManager.getInstance().clear();
        user = server.state.addUser("13800000001", "abc12345");
        money = MoneyApi.of(user);
        // Ties the server session for this device's key to the user, so every request the screens
        // make acts on this account.
        server.server.session(AccountHelper.getInstance(RuntimeEnvironment.getApplication()).getKey()).user = user;
        // The session is built by hand as login would leave it, so no login screen has to be
        // driven.
        AccountManager.getInstance().session = new CustomerInfoBean();
        AccountManager.getInstance().session.token = "t";
        AccountManager.getInstance().session.mobile = user.mobile;
        // userId starts as "1" here; openAccount sets it to "0" once the account is open.
        AccountManager.getInstance().userId = "1";
    }

    /** An opened account with one card, pay password 123456, and the card in the session. */
    BankcardInfoBean openAccount(String balance) throws Exception {
        money.depositAccount = "8100001";
        money.realName = "张三";
        money.certificateNo = "110101199001011234";
        money.payPassword = "123456";
        // The balance lives in the user's extra map as a BigDecimal and is read back through
        // AssetsApi.balance.
        user.extra.put("balance", new BigDecimal(balance));
        money.cards.put(MoneyApi.card(money, "6225880112345678", "13800000001"));
        // A visitor value of "0" marks the user as having an opened account; binding a card leads
        // to the same value.
        user.visitor = "0";
        AccountManager.getInstance().userId = "0";
        // The session's card is built from the same JSON the server holds, so both agree on the
        // card.
        BankcardInfoBean card = new BankcardInfoBean(money.cards.getJSONObject(0));
        AccountManager.getInstance().bankcards = new ArrayList<BankcardInfoBean>();
        AccountManager.getInstance().bankcards.add(card);
        return card;
    }

    DepositAccountBean depositAccount() throws Exception {
        // rw_left carries the current balance as plain decimal digits; toPlainString avoids
        // exponent notation.
        return new DepositAccountBean(new JSONObject().put("depositaccount", money.depositAccount)
                .put("bankaccount", "6225880112345678").put("bankname", "招商银行").put("bankcode", "0308")
                .put("day_bigamt_limit", "50000").put("rw_left", AssetsApi.balance(user).toPlainString()));
    }

    /** A view of the page the paged activity shows now. */
    static <T extends android.view.View> T page(HostActivity activity, int id) {
        // Null while the current fragment has no view, so await lambdas can poll before a page
        // exists.
        android.view.View view = activity.currentFragment.getView();
        return view == null ? null : view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    java.util.List<JSONObject> records() {
        // The records list is read newest first: index 0 is the latest recharge or withdrawal.
        return (java.util.List<JSONObject>) user.extra.get("records");
    }

    static Intent password(String digits) {
        // NO_WRAP leaves no line break in the encoded value; length is the number of digits typed.
        return new Intent().putExtra("password_value", Base64.encodeToString(digits.getBytes(), Base64.NO_WRAP))
                .putExtra("length", digits.length());
    }

    /** Answers the keypad that the fragment or activity opened last. */
    static void typePassword(Activity activity, String digits) {
        ShadowActivity shadow = shadowOf(activity);
        // The most recent startActivityForResult must be the keypad; the assertion fails
        // otherwise.
        Intent keypad = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PasswordInputActivity.class.getName(), keypad.getComponent().getClassName());
        // receiveResult delivers the result to onActivityResult as if the keypad had finished with
        // RESULT_OK.
        shadow.receiveResult(keypad, Activity.RESULT_OK, password(digits));
    }

    @Test
    public void keypadReturnsSixDigitPassword() {
        Intent intent = new Intent().putExtra("password_title", "提现").putExtra("password_money_amount", "￥10.00");
        PasswordInputActivity keypad = Robolectric.buildActivity(PasswordInputActivity.class, intent).setup().get();
        for (char c : "12345".toCharArray()) {
            keypad.keyboard.append(String.valueOf(c));
        }
        // Each digit adds one mask character, so five digits show five and no result is set yet.
        assertEquals("*****", keypad.dotsView.getText().toString());
        // The sixth digit completes the password and sets the result at once, with no confirm
        // step.
        keypad.keyboard.append("6");
        ShadowActivity shadow = shadowOf(keypad);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(6, shadow.getResultIntent().getIntExtra("length", 0));
        // Decoding with DEFAULT also accepts the NO_WRAP form the keypad writes.
        assertEquals("123456", new String(Base64.decode(shadow.getResultIntent().getStringExtra("password_value"), Base64.DEFAULT)));
    }

    /** Fills the bind-card form for 张三 with the card and the bank mobile, and taps next. */
    static AddBankCardActivity addCard(String card, String mobile) {
        AddBankCardActivity activity = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        ((EditText) page(activity, R.id.input_name)).setText("张三");
        ((EditText) page(activity, R.id.input_identity_card)).setText("110101199001011234");
        ((EditText) page(activity, R.id.input_bank_card)).setText(card);
        ((EditText) page(activity, R.id.input_phone_num)).setText(mobile);
        // Only taps next; callers wait for the following page themselves.
        page(activity, R.id.next_step_button).performClick();
        return activity;
    }

    @Test
    public void boundCardAppearsInList() throws Exception {
        AddBankCardActivity activity = addCard("6225880112345678", "1380000");
        // A seven-digit mobile is rejected locally with a toast before any request is made.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) page(activity, R.id.input_phone_num)).setText("13800000001");
        page(activity, R.id.next_step_button).performClick();
        // The pay-password page appears only after the server accepts the card.
        ServerRule.await(() -> page(activity, R.id.input_password) != null);
        ((EditText) page(activity, R.id.input_password)).setText("123456");
        ((EditText) page(activity, R.id.check_password)).setText("123456");
        page(activity, R.id.sure_button).performClick();
        // The session's card list is filled once the bind is complete.
        ServerRule.await(() -> AccountManager.getInstance().bankcards != null);
        assertEquals("0", user.visitor);
        assertEquals("123456", money.payPassword);
        // The card number is masked down to its last four digits.
        assertEquals("**** **** **** 5678", ((TextView) page(activity, R.id.bank_card_num)).getText().toString());

        ListView list = Robolectric.buildActivity(BankcardListActivity.class).setup().get().findViewById(R.id.bank_card_list);
        // The list adapter wraps the cards with two extra rows, so one card means a count of
        // three.
        assertEquals(1, list.getAdapter().getCount() - 2);
        AssetsTest.layOut(list);
        // a bank the app has no picture for: its row keeps none of the last card's
        BankcardAdapter cards = (BankcardAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        cards.bankCards.add(new BankcardInfoBean(new JSONObject().put("bankcode", "0999").put("bankname", "某银行").put("bankaccount", "6225000011112222")));
        // Row 0's view is passed as convertView for row 1, so anything left over from the first
        // bank would show on the reused row.
        android.view.View row = cards.getView(1, cards.getView(0, null, list), list);
        assertEquals(null, ((android.widget.ImageView) row.findViewById(R.id.bank_card_mark)).getDrawable());
    }

    @Test
    public void unbindNeedsRightPasswordAndRemovesCard() throws Exception {
        BankcardInfoBean card = openAccount("0");
        Intent intent = new Intent().putExtra("bankcardInfo", card);
        BankcardInfoActivity activity = Robolectric.buildActivity(BankcardInfoActivity.class, intent).setup().get();
        // The card detail is fetched from the server on open; the single-payment limit shown comes
        // from it.
        ServerRule.await(() -> activity.bankcardDetail != null);
        assertEquals("50000", ((TextView) activity.findViewById(R.id.one_time_limit)).getText().toString());

        activity.findViewById(R.id.unbind).performClick();
        // Confirms the unbind dialog, which opens the keypad.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        typePassword(activity, "654321");
        // A wrong password brings up an error dialog and keeps the card on the server.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals(1, money.cards.length());

        // Reopens the keypad the way the dialog would, for the second attempt.
        BankcardInfoActivity.openPasswordInput(activity);
        typePassword(activity, "123456");
        ServerRule.await(() -> activity.isFinishing());
        // A successful unbind finishes with result code 1000 and removes the card both on the
        // server and from the session.
        assertEquals(1000, shadowOf(activity).getResultCode());
        assertEquals(0, money.cards.length());
        assertTrue(AccountManager.getInstance().bankcards.isEmpty());

        // the account stays: another card is bound to it, without a pay password step
        AddBankCardActivity add = addCard("6228480012345678901", "13800000001");
        // The session's card list becomes non-empty once the new card is bound.
        ServerRule.await(() -> !AccountManager.getInstance().bankcards.isEmpty());
        assertEquals("**** **** **** 8901", ((TextView) page(add, R.id.bank_card_num)).getText().toString());
        assertEquals("6228480012345678901", AccountManager.getInstance().bankcards.get(0).bankAccount);
        // The success page has dismissed its loading dialog.
        assertFalse(((AddBankcardSuccessFragment) add.currentFragment).loadingDialog.isShowing());
        assertEquals("0", user.visitor);
    }

    @Test
    public void rechargeGrowsBalanceWithinLimit() throws Exception {
        openAccount("0");
        Intent intent = new Intent().putExtra("deposit_account", depositAccount())
                .putExtra("recharge_limit", "50000").putExtra("oneday_recharge_limit", "200000");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        EditText amount = page(activity, R.id.money_amount);
        amount.setText("60000");
        page(activity, R.id.recharge_bnt).performClick();
        // 60000 exceeds the single-recharge limit of 50000, so the screen refuses locally and no
        // keypad opens.
        assertEquals("您的充值金额已超出单次最高金额", ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        page(activity, R.id.recharge_bnt).performClick();
        typePassword(activity, "123456");
        // The success page appears only after the server has credited the amount.
        ServerRule.await(() -> page(activity, R.id.operation_success_tip) != null);
        assertEquals("充值成功", ((TextView) page(activity, R.id.operation_success_tip)).getText().toString());
        assertEquals(0, new BigDecimal("100").compareTo(AssetsApi.balance(user)));
        // The record stores the amount with two decimals.
        assertEquals("100.00", records().get(0).getString("amount"));
    }

    @Test
    public void largeRechargeWaitsForSmsCode() throws Exception {
        openAccount("0");
        Intent intent = new Intent().putExtra("deposit_account", depositAccount())
                .putExtra("recharge_limit", "50000").putExtra("oneday_recharge_limit", "200000");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        ((EditText) page(activity, R.id.money_amount)).setText("20000");
        page(activity, R.id.recharge_bnt).performClick();
        typePassword(activity, "123456");
        // 20000 is within the 50000 limit, yet this amount leads to an SMS code page instead of
        // straight to success.
        ServerRule.await(() -> page(activity, R.id.input_code) != null);
        // Nothing is credited until the code is confirmed.
        assertEquals(0, AssetsApi.balance(user).signum());
        ((EditText) page(activity, R.id.input_code)).setText(server.state.smsCodes.get("13800000001"));
        page(activity, R.id.sure_button).performClick();
        ServerRule.await(() -> page(activity, R.id.operation_success_tip) != null);
        assertEquals(0, new BigDecimal("20000").compareTo(AssetsApi.balance(user)));
    }

    @Test
    public void withdrawShrinksBalanceAndWrongPasswordOffersReset() throws Exception {
        openAccount("500");
        Intent intent = new Intent().putExtra("deposit_account", depositAccount()).putExtra("account_balance", "500.00");
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class, intent).setup().get();
        EditText amount = page(activity, R.id.money_amount);
        amount.setText("600");
        page(activity, R.id.withdraw_bnt).performClick();
        // 600 exceeds the 500 available, so the screen refuses locally.
        assertEquals("提现金额超出可用限额", ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        page(activity, R.id.withdraw_bnt).performClick();
        typePassword(activity, "111111");
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        // The right button of the wrong-password dialog opens the pay-password reset.
        ShadowDialog.getLatestDialog().findViewById(android.support.design.R.id.right).performClick();
        assertEquals(ResetPayPasswordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A rejected password leaves the balance untouched.
        assertEquals(0, new BigDecimal("500").compareTo(AssetsApi.balance(user)));

        // The amount 100 is still in the field, so the button can be tapped again without retyping
        // it.
        page(activity, R.id.withdraw_bnt).performClick();
        typePassword(activity, "123456");
        ServerRule.await(() -> page(activity, R.id.operation_success_tip) != null);
        assertEquals(0, new BigDecimal("400").compareTo(AssetsApi.balance(user)));
        // Withdrawals are recorded as negative amounts: 500 - 100 leaves 400.
        assertEquals("-100.00", records().get(0).getString("amount"));
    }

    @Test
    public void resetPayPasswordThenItWorks() throws Exception {
        openAccount("0");
        // A count of wrong tries on the server that a successful reset must bring back to zero.
        money.wrongPasswords = 3;
        ResetPayPasswordActivity activity = Robolectric.buildActivity(ResetPayPasswordActivity.class).setup().get();
        // The reset runs in four pages: SMS code, identity, card and mobile, then the new
        // password; each await waits for the next page to be shown.
        page(activity, R.id.get_code_bnt).performClick();
        ServerRule.await(() -> server.state.smsCodes.containsKey("13800000001"));
        ((EditText) page(activity, R.id.input_code)).setText(server.state.smsCodes.get("13800000001"));
        page(activity, R.id.next_step_button).performClick();
        ServerRule.await(() -> page(activity, R.id.input_name) != null && page(activity, R.id.input_name).isShown());
        ((EditText) page(activity, R.id.input_name)).setText("张三");
        ((EditText) page(activity, R.id.input_identity_card)).setText("110101199001011234");
        page(activity, R.id.next_step_button).performClick();
        ServerRule.await(() -> page(activity, R.id.input_bank_card) != null && page(activity, R.id.input_bank_card).isShown());
        ((EditText) page(activity, R.id.input_bank_card)).setText("6225880112345678");
        ((EditText) page(activity, R.id.input_phone_num)).setText("13800000001");
        page(activity, R.id.next_step_button).performClick();
        ServerRule.await(() -> page(activity, R.id.input_password) != null && page(activity, R.id.input_password).isShown());
        ((EditText) page(activity, R.id.input_password)).setText("246810");
        ((EditText) page(activity, R.id.check_password)).setText("246810");
        page(activity, R.id.sure_button).performClick();
        // A single-button dialog closes the flow once the server has stored the new password.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog);
        assertEquals("246810", money.payPassword);
        assertEquals(0, money.wrongPasswords);
    }
}
