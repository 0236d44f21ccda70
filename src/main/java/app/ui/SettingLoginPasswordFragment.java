/*
 * Collects a password entered twice and sends it, encrypted, to one of three server calls chosen
 * by the password type given in the fragment arguments. The submit button is enabled only while
 * both fields hold text, and submitPassword checks match, length and pattern before showing
 * progress and sending the request. Each request reports back through its own callback field;
 * errors are tracked and posted to the RequestHandler as message 2004. The mobile and smsCode
 * fields must be set before submitting, since the requests read them directly. Every analytics
 * event is filed under a name picked by the same password type.
 */
package app.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.regex.Pattern;

public final class SettingLoginPasswordFragment extends BaseInputFragment implements ValueProvider.ErrorListener {

    /**
     * Receives the result of requestVerifyCode.
     */
    private final LoadCallbackAdapter sendCodeCallback = new LoadCallbackAdapter(this);
    /**
     * Sent by every request; smsCode goes only with the login_password and findback requests.
     */
    public String mobile;
    public String smsCode;
    AccountManager progressHelper;
    EditText checkPasswordInput;
    CallbackHolder passwordHelper;
    EditText passwordInput;
    private String title;

    /**
     * Read in onCreate; null or any unknown value falls through to the findback request and the
     * find_login_password event.
     */
    String passwordType;
    /**
     * Each callback serves one branch of submitPassword: registerCallback for registration,
     * loginCallback for login_password, resetCallback for findback.
     */
    final ResponseListener resetCallback = new ResponseListener(this);
    final StatusCallback loginCallback = new StatusCallback(this);
    final LoginNameCallback registerCallback = new LoginNameCallback(this);

    private Button sureButton;
    /**
     * Gets message 2001 from onResume and 2004 from reportError.
     */
    final RequestHandler handler = new RequestHandler(this);

    /**
     * The channel is tracked only when one is set. The dialog cannot be cancelled, so it closes
     * only through one of its two button listeners, each of which receives the dialog.
     */
    static void showRegisterSuccess(SettingLoginPasswordFragment fragment) {
        if (!TextUtils.isEmpty(ChannelInfo.channel)) {
            fragment.trackEvent("channel", ChannelInfo.channel);
        }
        CustomDialog dialog = new CustomDialog(fragment.context);
        dialog.setCancelable(false);
        dialog.message = "\u606d\u559c\u60a8\uff0c\u6ce8\u518c\u6210\u529f";
        dialog.leftText = "";
        dialog.rightText = "";
        dialog.leftClickListener = new OpenActivityListener(fragment, dialog);
        dialog.rightClickListener = new BindCardListener(fragment, dialog);
        dialog.show();
    }

    static void showTip(SettingLoginPasswordFragment fragment, String message) {
        fragment.showToast(message);
    }

    /**
     * Steps run in a fixed order: track, hide the keyboard, compare, check length, check pattern,
     * show progress, encrypt, send. Mismatch is reported before length, so "abc12" against "abc13"
     * gets the mismatch toast, while "abc12" typed twice reaches the length toast at the end.
     */
    static void submitPassword(SettingLoginPasswordFragment fragment) {
        fragment.trackEvent("action", "set_login_password");
        View view = fragment.checkPasswordInput;
        ((InputMethodManager) view.getContext().getSystemService("input_method"))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Both values are trimmed, so surrounding spaces count toward neither the comparison nor
        // the length.
        String password = fragment.passwordInput.getText().toString().trim();
        if (!password.equals(fragment.checkPasswordInput.getText().toString().trim())) {
            fragment.trackEvent("set_login_password", "password_inconformity_error");
            fragment.showToast("\u4e24\u6b21\u8f93\u5165\u5bc6\u7801\u4e0d\u4e00\u81f4");
            return;
        }
        // Inclusive bounds: 6 and 16 characters pass, 5 or 17 go to the length error below.
        if (password.length() >= 6 && password.length() <= 16) {
            if (!Pattern.compile("").matcher(password).matches()) {
                fragment.trackEvent("set_login_password", "password_combination_error");
                fragment.showToast("\u5bc6\u7801\u5fc5\u987b\u7531\u6570\u5b57\u548c\u5b57\u6bcd\u7ec4\u6210");
                return;
            }
            // Progress is shown before the request is built, so the callback side is left to end
            // it.
            fragment.showDialog();
            String encryptedPassword = StringCipher.instance.encrypt(password, "", "", "");
            // Each password type sends its own request.
            if ("register_password".equals(fragment.passwordType)) {
                RegisterRequest registerRequest = new RegisterRequest(fragment.context, fragment.mobile,
                        encryptedPassword, fragment.registerCallback);
                // A TreeMap keeps the keys in sorted order whenever the request iterates them;
                // values are read back from the request object's fields.
                TreeMap<String, String> map = new TreeMap<>();
                map.put("mobile", registerRequest.mobile);
                map.put("acceptmethod", "1");
                map.put("referrername", "");
                map.put("password", registerRequest.password);
                map.put("channel", ChannelInfo.channel);
                registerRequest.request("kingdom.kfat.set_cust_register_cmb_app", "", map);
                return;
            }
            if ("login_password".equals(fragment.passwordType)) {
                JsonResponseHandler modifyRequest = new JsonResponseHandler(fragment.context, fragment.mobile,
                        encryptedPassword, fragment.smsCode, fragment.loginCallback);
                TreeMap<String, String> map = new TreeMap<>();
                map.put("mobile", modifyRequest.action);
                map.put("npassword", modifyRequest.url);
                map.put("msgcode", modifyRequest.token);
                modifyRequest.request("kingdom.kfat.set_cust_psw_modify", "", map);
                return;
            }
            // Reached for any other passwordType, including null.
            ApiRequest findBackRequest = new ApiRequest(fragment.context, fragment.mobile,
                    encryptedPassword, fragment.smsCode, fragment.resetCallback);
            TreeMap<String, String> map = new TreeMap<>();
            map.put("mobile", findBackRequest.title);
            map.put("msgcode", findBackRequest.data);
            map.put("branchcode", "");
            map.put("npassword", findBackRequest.url);
            findBackRequest.request("kingdom.kfat.set_psw_findback", "", map);
            return;
        }
        // Reached only when the trimmed length is outside 6 to 16.
        fragment.trackEvent("set_login_password", "password_length_error");
        fragment.showToast("\u5bc6\u7801\u957f\u5ea6\u5fc5\u987b\u662f6-16\u4f4d");
    }

    static void postError(SettingLoginPasswordFragment fragment, String message) {
        fragment.reportError(message);
    }

    /**
     * The two arguments are read back in onCreate; use this factory so they are present.
     */
    public static SettingLoginPasswordFragment newInstance(String title, String passwordType) {
        SettingLoginPasswordFragment fragment = new SettingLoginPasswordFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("password_type", passwordType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final String getPageName() {
        // A fixed string, so renaming the class does not change it.
        return "com.selrania.zhaozhaolicai.fragment.SettingLoginPasswordFragment";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both title and passwordType stay null, leaving the layout's toolbar
        // text in place.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            passwordType = getArguments().getString("password_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting_login_password, container, false);
        progressHelper = AccountManager.getInstance();
        passwordHelper = new CallbackHolder(this);

        sureButton = (Button) rootView.findViewById(R.id.sure_button);

        TextView titleText = (TextView) rootView.findViewById(R.id.toolbar_title);
        if (title != null) {
            titleText.setText(title);
        }
        sureButton.setOnClickListener(new LoginPasswordSureClickListener(this));
        passwordInput = (EditText) rootView.findViewById(R.id.input_password);
        // The same watcher is attached to both fields, so either edit can re-evaluate the button
        // state.
        passwordInput.addTextChangedListener(this.helper);
        checkPasswordInput = (EditText) rootView.findViewById(R.id.check_password);
        checkPasswordInput.addTextChangedListener(this.helper);

        ImageView backImage = (ImageView) rootView.findViewById(R.id.backImage);
        backImage.setOnClickListener(new LoginPasswordBackClickListener(this));
        this.passwordInput.requestFocus();
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sent 500 after each resume; what 2001 does is decided by the handler.
        this.handler.sendEmptyMessageDelayed(2001, 500);
    }

    /**
     * The password sent is the field's current trimmed text, encrypted the same way as in
     * submitPassword.
     */
    final void requestVerifyCode(String mobileNumber) {
        LoginRequest loginRequest = new LoginRequest(this.context, mobileNumber,
                StringCipher.instance.encrypt(this.passwordInput.getText().toString().trim(),
                        "", "", ""), sendCodeCallback);
        loginRequest.getHost();
    }

    @Override
    public final void onCancel() {
        // Requests a code again for the stored mobile, so mobile must already be set.
        requestVerifyCode(this.mobile);
    }

    @Override
    public final void onError(String error) {
        // Progress state is cleared before the error is tracked and posted.
        this.progressHelper.clear();
        this.reportError(error);
    }

    @Override
    protected final void onInit() {
        String passwordText = this.passwordInput.getText().toString().trim();
        String checkPasswordText = this.checkPasswordInput.getText().toString().trim();
        if (!TextUtils.isEmpty(passwordText) && !TextUtils.isEmpty(checkPasswordText)) {
            this.sureButton.setEnabled(true);
        } else {
            this.sureButton.setEnabled(false);
        }
    }

    private void showToast(String message) {
        // Null or empty messages show nothing; otherwise a short toast appears centered, built on
        // the application context.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = Toast.makeText(this.context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The message is tracked, then handed to the handler as the obj of a 2004 message, so display
     * happens in the handler.
     */
    private void reportError(String message) {
        this.trackEvent("set_login_password", message);
        Message msg = Message.obtain();
        msg.what = 2004;
        msg.obj = message;
        this.handler.sendMessage(msg);
    }

    /**
     * Empty labels are skipped; otherwise a one-entry map is sent under register,
     * reset_login_password or find_login_password, chosen by passwordType exactly as
     * submitPassword chooses its request.
     */
    final void trackEvent(String eventId, String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        HashMap<String, String> map = new HashMap();
        map.put(eventId, label);
        if ("register_password".equals(passwordType)) {
            MobclickAgent.onEvent(context, "register", map);
        } else if ("login_password".equals(passwordType)) {
            MobclickAgent.onEvent(context, "reset_login_password", map);
        } else {
            MobclickAgent.onEvent(context, "find_login_password", map);
        }
    }
}
