/*
 * Drives the account screens under Robolectric against the server held by ServerRule, whose state
 * is seeded with users and read back for SMS codes, passwords and the stored gesture. Every test
 * starts from an empty AccountManager and cleared AccountHelper preferences. It then clicks
 * through activities and fragments, with ServerRule.await waiting on replies that arrive later.
 * Password changes send their request by hand, built with the page's context and callback, so the
 * steps after the page's check still run.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.widget.LockPatternView;

import java.util.TreeMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, registration, passwords, gesture lock and session, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Eleven digits pass the login page's phone check; the seven-digit "1380000" in
     * shortFieldsAndWrongPasswordShowMessages does not.
     */
    static final String PHONE = "13800000001";

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void freshSession() {
        // AccountManager and AccountHelper come from getInstance and outlive one test, so session,
        // preferences and cachedKey are reset here; registrationCreatesUserWhoLogsIn calls this
        // again mid-test.
        AccountManager.getInstance().clear();
        AccountHelper helper = AccountHelper.getInstance(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so the preferences are empty before the test body runs.
        helper.prefs.edit().clear().commit();
        helper.cachedKey = null;
    }

    private LoginActivity2 login(String phone, String password) {
        // setup() takes the activity through create, start and resume; the method returns right
        // after the click, before any reply.
        LoginActivity2 activity = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        activity.userNameInput.setText(phone);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    private static void awaitToast(final String text) throws Exception {
        // String.valueOf turns a missing toast into "null", so contains does not throw before the
        // first toast.
        ServerRule.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    }

    private static Fragment awaitPage(final HostActivity host, final Class<?> page) throws Exception {
        // Page changes follow server replies, so currentFragment is polled until it is of the
        // wanted class.
        ServerRule.await(() -> page.isInstance(host.currentFragment));
        return host.currentFragment;
    }

    private static void click(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
    }

    /** The SMS code step shared by the find and change password pages; returns the code used. */
    private String verifyPhone(HostActivity host, String phone) throws Exception {
        VerifyPhoneFragment verify = (VerifyPhoneFragment) awaitPage(host, VerifyPhoneFragment.class);
        click(verify, R.id.get_code_bnt);
        // The code typed is the one the server issued for this phone, read once it is recorded.
        ServerRule.await(() -> server.state.smsCodes.containsKey(phone));
        String code = server.state.smsCodes.get(phone);
        verify.codeInput.setText(code);
        click(verify, R.id.next_step_button);
        return code;
    }

    /** The new password page rejects every password (its rule is blanked in the code). */
    private static void typeNewPassword(SettingLoginPasswordFragment page, String password) {
        page.passwordInput.setText(password);
        page.checkPasswordInput.setText(password);
        click(page, R.id.sure_button);
        assertEquals("密码必须由数字和字母组成", ShadowToast.getTextOfLatestToast());
    }

    private static void draw(LockPatternView view, int... cells) {
        // At 300 by 300 each cell is 100 pixels, and cell n is touched at its centre (n % 3 * 100
        // + 50, n / 3 * 100 + 50); cell 5 is (250, 150).
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The first cell starts the gesture and the rest are moves; the lift repeats the last
            // point, which adds nothing because that dot is already used.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, cells[i] % 3 * 100 + 50, cells[i] / 3 * 100 + 50, 0));
        }
        int last = cells[cells.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, last % 3 * 100 + 50, last / 3 * 100 + 50, 0));
    }

    @Test
    public void loginFillsSession() throws Exception {
        server.state.addUser(PHONE, "abc123");
        final LoginActivity2 activity = login(PHONE, "abc123");
        ServerRule.await(() -> activity.isFinishing());
        // 100 is the result code the login activity has set by the time it finishes.
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals(PHONE, AccountManager.getInstance().session.mobile);
        assertEquals("1", AccountManager.getInstance().userId);
        // The login name is kept in the helper's preferences under "login_name".
        assertEquals(PHONE, activity.userData.prefs.getString("login_name", null));
    }

    @Test
    public void loginWhoseLoadsArriveTogetherCompletesOnce() throws Exception {
        server.state.addUser(PHONE, "abc123");
        final AccountHelper helper = AccountHelper.getInstance(RuntimeEnvironment.getApplication());
        // A stored name other than PHONE makes a completion start gesture setup instead of
        // closing; userId turning non-null marks the login reply as handled.
        helper.prefs.edit().putString("login_name", "13800000009").commit();
        helper.userId = null;
        final LoginActivity2 activity = login(PHONE, "abc123");
        // Task by task until the login reply is in and the three loads are sent; their replies then
        // queue up together.
        for (int i = 0; helper.userId == null && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // Pauses of 10 ms, for at most 1000 tasks, let replies arrive between them.
            Thread.sleep(10);
        }
        Thread.sleep(1000);
        ServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("set_guesture", shadowOf(activity).getNextStartedActivity().getStringExtra("flag"));
        // A second completion would find the name stored by the first and close the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shortFieldsAndWrongPasswordShowMessages() throws Exception {
        server.state.addUser(PHONE, "abc123");
        // Both short inputs are refused on the page before any request, so their toasts are
        // checked at once; only the wrong password needs the server and awaitToast.
        LoginActivity2 activity = login("1380000", "abc123");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        activity.userNameInput.setText(PHONE);
        activity.passwordInput.setText("abc");
        activity.loginButton.performClick();
        assertEquals("密码长度必须是6-16位", ShadowToast.getTextOfLatestToast());
        activity.passwordInput.setText("abc999");
        activity.loginButton.performClick();
        awaitToast("登录密码错误");
        // A refused login leaves no session.
        assertNull(AccountManager.getInstance().session);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registrationCreatesUserWhoLogsIn() throws Exception {
        final String phone = "13900000002";
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterFragment step1 = (RegisterFragment) activity.currentFragment;
        step1.phoneInput.setText(PHONE);
        // The user is added after the number is typed but before the code is asked for, so the
        // server refuses it as already registered.
        server.state.addUser(PHONE, "abc123");
        click(step1, R.id.get_code_bnt);
        awaitToast("该手机号已注册");
        step1.phoneInput.setText(phone);
        click(step1, R.id.get_code_bnt);
        ServerRule.await(() -> server.state.smsCodes.containsKey(phone));
        step1.codeInput.setText(server.state.smsCodes.get(phone));
        click(step1, R.id.next_step_button);
        SettingLoginPasswordFragment step2 = (SettingLoginPasswordFragment) awaitPage(activity, SettingLoginPasswordFragment.class);
        // The password page receives the number from the first step.
        assertEquals(phone, step2.mobile);
        typeNewPassword(step2, "abc123");
        // What the page sends once its rule passes: the registration, then the login.
        RegisterRequest request = new RegisterRequest(step2.context, phone,
                StringCipher.instance.encrypt("abc123", "", "", ""), step2.registerCallback);
        // TreeMap keeps the parameters sorted by key.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", request.mobile);
        map.put("password", request.password);
        request.request("kingdom.kfat.set_cust_register_cmb_app", "", map);
        // Waits until AccountManager reports it was cleared and holds a new session, showing that
        // the registration and the login both completed.
        ServerRule.await(() -> AccountManager.getInstance().cleared && AccountManager.getInstance().session != null);
        // The server holds the plain password, not the encrypted text sent.
        assertEquals("abc123", server.state.users.get(phone).password);
        assertEquals(phone, AccountManager.getInstance().session.mobile);
        // Drops the session and stored name so the new user logs in from scratch.
        freshSession();
        final LoginActivity2 login = login(phone, "abc123");
        ServerRule.await(() -> login.isFinishing());
        assertEquals(phone, AccountManager.getInstance().session.mobile);
    }

    @Test
    public void resetPasswordReplacesTheOld() throws Exception {
        server.state.addUser(PHONE, "abc123");
        FindPasswordActivity activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        FindPasswordFragment phonePage = (FindPasswordFragment) activity.currentFragment;
        // This number was never added, so the page refuses it.
        phonePage.phoneNumberInput.setText("13700000009");
        click(phonePage, R.id.next_step_button);
        awaitToast("该手机号未注册");
        phonePage.phoneNumberInput.setText(PHONE);
        click(phonePage, R.id.next_step_button);
        String code = verifyPhone(activity, PHONE);
        SettingLoginPasswordFragment passwordPage = (SettingLoginPasswordFragment) awaitPage(activity, SettingLoginPasswordFragment.class);
        // The password page carries the verified code forward for the reset request.
        assertEquals(code, passwordPage.smsCode);
        typeNewPassword(passwordPage, "new456");
        ApiRequest request = new ApiRequest(passwordPage.context, PHONE,
                StringCipher.instance.encrypt("new456", "", "", ""), code, passwordPage.resetCallback);
        TreeMap<String, String> map = new TreeMap<>();
        // ApiRequest's fields title, data and url supply the phone, the SMS code and the encrypted
        // new password.
        map.put("mobile", request.title);
        map.put("msgcode", request.data);
        map.put("npassword", request.url);
        request.request("kingdom.kfat.set_psw_findback", "", map);
        awaitPage(activity, ModifyPasswordSuccessFragment.class);
        // The old password is refused after the reset.
        login(PHONE, "abc123");
        awaitToast("登录密码错误");
        final LoginActivity2 login = login(PHONE, "new456");
        ServerRule.await(() -> login.isFinishing());
    }

    @Test
    public void changePasswordWhileLoggedIn() throws Exception {
        server.state.addUser(PHONE, "abc123");
        final LoginActivity2 login = login(PHONE, "abc123");
        ServerRule.await(() -> login.isFinishing());
        ContentActivity manager = Robolectric.buildActivity(ContentActivity.class).setup().get();
        manager.findViewById(R.id.reset_login_pwd_view).performClick();
        // The click only recorded an intent; the test builds the started activity from it.
        ResetLoginPasswordActivity activity = Robolectric.buildActivity(ResetLoginPasswordActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        String code = verifyPhone(activity, PHONE);
        SettingLoginPasswordFragment passwordPage = (SettingLoginPasswordFragment) awaitPage(activity, SettingLoginPasswordFragment.class);
        typeNewPassword(passwordPage, "new789");
        JsonResponseHandler request = new JsonResponseHandler(passwordPage.context, PHONE,
                StringCipher.instance.encrypt("new789", "", "", ""), code, passwordPage.loginCallback);
        TreeMap<String, String> map = new TreeMap<>();
        // Here the fields action, url and token supply the phone, the encrypted password and the
        // SMS code.
        map.put("mobile", request.action);
        map.put("npassword", request.url);
        map.put("msgcode", request.token);
        request.request("kingdom.kfat.set_cust_psw_modify", "", map);
        awaitPage(activity, ModifyPasswordSuccessFragment.class);
        // Changing the password ends the session.
        assertNull(AccountManager.getInstance().session);
        assertEquals("new789", server.state.users.get(PHONE).password);
        request.onResponse(ApiClientTest.reply("<html></html>"));   // a reply the page can't read
        shadowOf(Looper.getMainLooper()).idle();
        // The toast shows the HTTP status text and code instead of a server message.
        assertEquals("OK ( 200 ) ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gestureSetMatchedAndSwitchedOff() throws Exception {
        server.state.addUser(PHONE, "abc123");
        final LoginActivity2 login = login(PHONE, "abc123");
        ServerRule.await(() -> login.isFinishing());
        final GesturePasswordActivity setup = Robolectric.buildActivity(GesturePasswordActivity.class).setup().get();
        // Three dots are refused as fewer than four.
        draw(setup.patternView, 0, 1, 2);
        assertEquals("请至少覆盖4个圆点", setup.tipView.getText().toString());
        draw(setup.patternView, 0, 1, 2, 5);
        // A first drawing of 0, 1, 2, 5 and a different second one, 0, 1, 2, 4, fail the match.
        draw(setup.patternView, 0, 1, 2, 4);
        assertEquals("与上次绘制不一致，请重试", setup.tipView.getText().toString());
        setup.findViewById(R.id.close_bnt).performClick();
        // After close_bnt, two equal drawings of 0, 1, 2, 5 complete the setup.
        draw(setup.patternView, 0, 1, 2, 5);
        draw(setup.patternView, 0, 1, 2, 5);
        ServerRule.await(() -> setup.isFinishing());
        assertTrue(setup.account.isLoginFlag());
        // The server stores the pattern as patternToString gives it: cells 0, 1, 2, 5 become
        // "0125".
        assertEquals("0125", server.state.users.get(PHONE).extra.get("gesture"));
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("LockSetupActivity")) {
            assertFalse(item.msg, item.msg.contains("["));   // the pattern drawn is logged nowhere
        }

        // With the session cleared, drawing the stored pattern on the lock screen logs in again.
        AccountManager.getInstance().clear();
        final AccountActivity lock = Robolectric.buildActivity(AccountActivity.class).setup().get();
        draw(lock.patternView, 0, 1, 2, 5);
        ServerRule.await(() -> lock.isFinishing());
        assertEquals(PHONE, AccountManager.getInstance().session.mobile);

        final ContentActivity manager = Robolectric.buildActivity(ContentActivity.class).setup().get();
        assertTrue(manager.gestureSwitch.isChecked());
        // Turning the switch off opens a dialog whose right button confirms; the flag then drops
        // and the server forgets the gesture.
        manager.gestureSwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        ServerRule.await(() -> !manager.prefsHelper.isLoginFlag());
        assertNull(server.state.users.get(PHONE).extra.get("gesture"));
    }

    @Test
    public void tooManyWrongGesturesForcePasswordLogin() throws Exception {
        server.state.addUser(PHONE, "abc123").extra.put("gesture", "0125");
        server.state.users.get(PHONE).extra.put("gestureErrors", 0);
        AccountHelper helper = AccountHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.prefs.edit().putString("login_name", PHONE).commit();
        // The lock screen is reached with a stored name, the login flag on, and a gesture on the
        // server with no errors counted.
        helper.setLoginFlag(true);
        final AccountActivity lock = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // A wrong pattern is retried with a fresh key up to three times (AccountLoadCallback), so
        // the server's five tries are used up by the second wrong drawing.
        draw(lock.patternView, 0, 3, 6, 7);
        ServerRule.await(() -> lock.inputTip.getText().toString().contains("手势密码错误"));
        assertNull(AccountManager.getInstance().session);
        draw(lock.patternView, 0, 3, 6, 7);
        // Once the tries are used up a one-button dialog appears; its button opens the password
        // login with flag "set_guesture" and turns the login flag off.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_button).performClick();
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("set_guesture", next.getStringExtra("flag"));
        assertFalse(helper.isLoginFlag());
    }

    @Test
    public void logoutClearsSessionAndAssetsAskForLogin() throws Exception {
        server.state.addUser(PHONE, "abc123");
        final LoginActivity2 login = login(PHONE, "abc123");
        ServerRule.await(() -> login.isFinishing());
        // The flag is set first so the test can see the logout clear it.
        login.userData.setLoginFlag(true);
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        profile.findViewById(R.id.exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertNull(AccountManager.getInstance().session);
        assertFalse(login.userData.isLoginFlag());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each getNextStartedActivity call pops one intent, so this empties the queue and the next
        // intent read comes from shouldSelectTab.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // Without a session tab 2 is not selected, and the login screen is started instead.
        assertFalse(main.shouldSelectTab(2));
        assertEquals(LoginActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
