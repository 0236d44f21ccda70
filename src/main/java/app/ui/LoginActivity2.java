/*
 * Login screen for a phone number and a password from a secure input widget. One shared watcher on
 * both fields keeps the login button enabled only while both are filled. validateAndLogin checks
 * the lengths, hides the keyboard and shows a loading dialog. It then sends the login request at
 * once, or first requests a secret key when none is stored in preferences. onComplete stores the
 * user name and picks the next screen, onResult shows a returned message, and onError posts
 * message 1001 to the handler; analytics events tagged "login" record attempts and outcomes.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cmb.pb.ui.cmbwidget.CmbEditText;

import com.selrania.zhaozhaolicai.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class LoginActivity2 extends BaseFragmentActivity implements ValueProvider.ResultListener, ValueProvider.ErrorListener {
    int errorCount = 0;
    private String flag;
    private Button forgetPasswordButton;
    LoginSession accountHelper;
    CallbackHolder loginHelper;
    AccountHelper userData;
    LoadingDialog loadingDialog;
    Button loginButton;
    private boolean backToMain;
    /**
     * Receives posted messages, including code 1001 carrying an error text.
     */
    final LoginErrorHandler handler = new LoginErrorHandler(this);
    EditText userNameInput;
    CmbEditText passwordInput;
    private View loginProgressView;
    private View loginFormView;
    private Button registerButton;
    /**
     * One callback and one watcher per activity; the watcher is shared by both input fields.
     */
    private LoginResultCallback loginCallback = new LoginResultCallback(this);
    private InputWatcher inputWatcher = new InputWatcher(this);

    /**
     * Enables the login button while both trimmed fields are non-empty, else disables it.
     */
    static void updateLoginButton(LoginActivity2 activity) {
        String userName = activity.userNameInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setEnabled(false);
        }
    }

    /**
     * Sends three account requests in sequence through the LoginSession and clears one session
     * flag before each. loginSuccess is cleared before the full customer info request, pending
     * before the visitor check, and cancelled before the account info load. The first two send an
     * empty parameter map with version "V2.0".
     */
    static void loadUserInfo(LoginActivity2 activity) {
        activity.userNameInput.getText();
        LoginSession session = activity.accountHelper;
        session.loginSuccess = false;
        new CustomerInfoTask(session.context, session.cifInfoListener).request("kingdom.kfat.get_cif_full_info", "V2.0", new TreeMap<>());
        session.pending = false;
        new CifVisitorRequest(session.context, session.visitorListener).request("kingdom.kfat.get_cif_is_visitor", "V2.0", new TreeMap<>());
        session.cancelled = false;
        new AccountInfoRequest(session.context, session.accountInfoListener).load();
    }

    /**
     * Works whether or not the loading dialog was ever created; it is dismissed only while
     * showing.
     */
    static void dismissAndShowError(LoginActivity2 activity, String error) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.showError(error);
    }

    /**
     * Clears the password widget before leaving, so a return to this screen shows no password.
     */
    static void openRegister(LoginActivity2 activity) {
        activity.passwordInput.clearInput();
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    /**
     * Clears the password widget before leaving, so a return to this screen shows no password.
     */
    static void openForgetPassword(LoginActivity2 activity) {
        activity.passwordInput.clearInput();
        activity.startActivity(new Intent(activity, FindPasswordActivity.class));
    }

    /**
     * Checks run in order and stop at the first failure. The trimmed phone number must be exactly
     * 11 characters, then the password must be longer than 5 characters. Only the failing
     * field gets focus.
     */
    static void validateAndLogin(LoginActivity2 activity) {
        // The tested string is a non-empty literal, so the attempt event is always recorded; the
        // later checks of this form behave the same way.
        if (!TextUtils.isEmpty("attemptLogin")) {
            Map<String, String> map = new HashMap<>();
            map.put("action", "attemptLogin");
            MobclickAgent.onEvent(activity, "login", map);
        }
        activity.userNameInput.setError(null);
        activity.passwordInput.setError(null);
        String userName = activity.userNameInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();
        boolean cancel = false;
        View focusView = null;
        // For example, "13800138000" has 11 characters and passes. A password of "12345" then
        // fails the length check, while "123456" proceeds.
        if (userName.length() != 11) {
            activity.showError("请输入正确的手机号");
            focusView = activity.userNameInput;
            cancel = true;
            if (!TextUtils.isEmpty("usernameValid")) {
                Map<String, String> map = new HashMap<>();
                map.put("attemptLogin", "usernameValid");
                MobclickAgent.onEvent(activity, "login", map);
            }
        } else if (TextUtils.isEmpty(password) || password.length() <= 5) {
            activity.showError("密码长度必须是6-16位");
            focusView = activity.passwordInput;
            cancel = true;
            if (!TextUtils.isEmpty("passwordValid")) {
                Map<String, String> map = new HashMap<>();
                map.put("attemptLogin", "passwordValid");
                MobclickAgent.onEvent(activity, "login", map);
            }
        }
        if (cancel) {
            focusView.requestFocus();
            return;
        }
        // The keyboard is hidden through the password field's window token before the loading
        // dialog appears.
        View view = activity.passwordInput;
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Created on the first attempt and reused on later ones.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity, activity.getString(R.string.login_loading));
        }
        activity.loadingDialog.show();
        String secretKey = activity.userData.prefs.getString("secret_key", null);
        // Without a stored secret key, one is fetched first
        if (TextUtils.isEmpty(secretKey)) {
            // The activity registers itself on the holder before the key request starts;
            // attemptLogin is not called directly on this path.
            CallbackHolder holder = activity.loginHelper;
            holder.listener = activity;
            new UserKeyRequest(activity, holder.callback).requestUserKey();
            return;
        }
        // A stored key lets the login request go out at once.
        activity.attemptLogin();
    }

    /**
     * Sends the error as message 1001, so showing it happens when the handler processes the
     * message, not within this call.
     */
    static void postError(LoginActivity2 activity, String error) {
        Message msg = Message.obtain();
        msg.what = 1001;
        msg.obj = error;
        activity.handler.sendMessage(msg);
    }

    /**
     * An empty or null value records nothing.
     */
    static void reportEvent(LoginActivity2 activity, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            Map<String, String> map = new HashMap<>();
            map.put(key, value);
            MobclickAgent.onEvent(activity, "login", map);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        this.accountHelper = new LoginSession(this);
        this.loginHelper = new CallbackHolder(this);
        this.userData = AccountHelper.getInstance(this);
        // The back_main and flag extras decide the route taken in onComplete.
        this.backToMain = getIntent().getBooleanExtra("back_main", false);
        this.flag = getIntent().getStringExtra("flag");
        this.userNameInput = (EditText) findViewById(R.id.prompt_user_name);
        this.passwordInput = (CmbEditText) findViewById(R.id.prompt_password);
        this.passwordInput.setRecvTouchEventActivity(this);
        this.passwordInput.setRandomKey(false);
        this.userNameInput.addTextChangedListener(this.inputWatcher);
        this.passwordInput.addTextChangedListener(this.inputWatcher);
        this.passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));
        this.userNameInput.setOnFocusChangeListener(new UserNameFocusListener(this));
        this.loginButton = (Button) findViewById(R.id.email_sign_in_button);
        this.loginButton.setOnClickListener(new LoginButtonClickListener(this));
        this.registerButton = (Button) findViewById(R.id.register);
        this.registerButton.setOnClickListener(new RegisterClickListener(this));
        this.loginFormView = findViewById(R.id.login_form);
        this.loginProgressView = findViewById(R.id.login_progress);
        this.forgetPasswordButton = (Button) findViewById(R.id.forget_password);
        this.forgetPasswordButton.setOnClickListener(new ForgetPasswordClickListener(this));
        ((ImageView) findViewById(R.id.backImage)).setOnClickListener(new LoginBackClickListener(this));
        // Pre-fills the last successful user name with the cursor at its end.
        String username = this.userData.prefs.getString("login_name", null);
        if (!TextUtils.isEmpty(username)) {
            this.userNameInput.setText(username);
            this.userNameInput.setSelection(username.length());
        }
    }

    /**
     * Sends the trimmed user name and the widget's encrypted password text with a fixed suffix
     * appended; the response goes to loginCallback.
     */
    final void attemptLogin() {
        String userName = this.userNameInput.getText().toString().trim();
        new LoginRequest(this, userName, this.passwordInput.getEnctyptText() + "%iMissjJ==%1", this.loginCallback).getHost();
    }

    /**
     * Without the login flag, MainActivity gets a "set_guesture" flag extra; with it, MainActivity
     * opens plainly. This activity stays open in both cases.
     */
    private void openGestureSetup() {
        boolean isLoginFlag = this.userData.isLoginFlag();
        if (!isLoginFlag) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("flag", "set_guesture");
            startActivity(intent);
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Empty or null errors show nothing. A message containing the account-locked text opens a
     * dialog whose right button runs ClearAndDismissListener; any other message becomes a short
     * toast centred on screen.
     */
    final void showError(String error) {
        if (!TextUtils.isEmpty(error)) {
            if (error.contains("账户已锁定")) {
                CustomDialog dialog = new CustomDialog(this);
                dialog.rightText = "解锁账户";
                dialog.message = error;
                dialog.rightClickListener = new ClearAndDismissListener(this, dialog);
                dialog.show();
                return;
            }
            Toast toast = Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public final void onComplete() {
        if (!TextUtils.isEmpty("loginsucceed")) {
            Map<String, String> map = new HashMap<>();
            map.put("attemptLogin", "loginsucceed");
            MobclickAgent.onEvent(this, "login", map);
        }
        String userName = this.userNameInput.getText().toString().trim();
        // These three AccountManager flags are set to true on every successful login.
        AccountManager.getInstance().cleared = true;
        AccountManager.getInstance().hasLoaded = true;
        AccountManager.getInstance().refreshing = true;
        // Amounts to: the dialog exists and is showing.
        if (!(this.loadingDialog == null || !this.loadingDialog.isShowing() || this.loadingDialog == null)) {
            this.loadingDialog.dismiss();
        }
        // The previous name must be read before commit overwrites it, because the branch below
        // compares the two.
        String lastUserName = this.userData.prefs.getString("login_name", null);
        // commit writes synchronously, so the new name is stored before any navigation starts.
        this.userData.prefs.edit().putString("login_name", userName).commit();
        // For example, a stored "13800000001" with "13800000002" now goes to gesture setup. A
        // first login with no stored name falls through to the flag, back_main and default cases.
        if (!TextUtils.isEmpty(lastUserName) && !userName.equals(lastUserName)) {
            openGestureSetup();
        } else if (!TextUtils.isEmpty(this.flag)) {
            boolean isLoginFlag = this.userData.isLoginFlag();
            if (isLoginFlag) {
                finish();
                return;
            }
            Intent intent = new Intent(this, GesturePasswordActivity.class);
            intent.putExtra("showcancel", false);
            startActivity(intent);
            finish();
        } else if (backToMain) {
            openGestureSetup();
        } else {
            // Result code 100 goes back to whichever activity started this one for a result.
            setResult(100);
            finish();
        }
    }

    /**
     * Logs the returned text under "attemptLogin" when present, dismisses a showing loading dialog
     * and passes the text to showError.
     */
    @Override
    public final void onResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            Map<String, String> map = new HashMap<>();
            map.put("attemptLogin", result);
            MobclickAgent.onEvent(this, "login", map);
        }
        if (!(this.loadingDialog == null || !this.loadingDialog.isShowing() || this.loadingDialog == null)) {
            this.loadingDialog.dismiss();
        }
        showError(result);
    }

    /**
     * Starts the login request without repeating the checks in validateAndLogin.
     */
    @Override
    public final void onCancel() {
        attemptLogin();
    }

    /**
     * Posts the text as message 1001, as postError does, then logs it unless it is empty.
     */
    @Override
    public final void onError(String result) {
        Message msg = Message.obtain();
        msg.what = 1001;
        msg.obj = result;
        this.handler.sendMessage(msg);
        if (!TextUtils.isEmpty(result)) {
            Map<String, String> map = new HashMap<>();
            map.put("attemptLogin", result);
            MobclickAgent.onEvent(this, "login", map);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
