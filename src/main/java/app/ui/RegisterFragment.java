/*
 * Runs the first page of registration. The get-code button first checks the phone with
 * MobileUniqueTask. Message 1004 then sends the SMS through RequestTask, and the countdown changes
 * the button through onCode and onText. Submit verifies the code with SmsCodeTask under the
 * loading dialog, and RegisterHandler reacts: 1002 moves on to the next page, while 1003 and 1005
 * show an error. onInit recomputes whether submit is enabled from the two fields and the agreement
 * box.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Register step 1 (RegisterActivity): the phone number, its SMS code with the resend countdown, and
 * the agreement. The phone must not be registered yet; a verified code opens step 2.
 */
public final class RegisterFragment extends BaseInputFragment implements ValueProvider.ValueListener {
    /**
     * Toolbar title. It is read from the arguments in onCreate and shown in onCreateView.
     */
    private String title;
    EditText phoneInput;
    EditText codeInput;
    CheckBox checkBox;
    private Button getCodeButton;
    private Button submitButton;
    CountdownController countdown;
    final RegisterHandler handler = new RegisterHandler(this);

    /**
     * The title is passed in the arguments bundle, which survives the system recreating the
     * fragment.
     */
    public static RegisterFragment newInstance(String title) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /** Checks that the phone is not registered yet; then the code is sent (message 1004). */
    static void sendCode(RegisterFragment fragment, String phone) {
        new MobileUniqueTask(fragment.context, phone, new RegisterPhoneCheckCallback(fragment)).check();
    }

    static void submit(RegisterFragment fragment) {
        // Phone and code are trimmed of outer spaces before verifying. The loading dialog opens
        // first, and the handler closes it on 1002, 1003 or 1005.
        String code = fragment.codeInput.getText().toString().trim();
        fragment.showDialog();
        new SmsCodeTask(fragment.context, fragment.phoneInput.getText().toString().trim(), code, true,
                new VerifyCodeCallback(fragment)).verify();
    }

    static void postMessage(RegisterFragment fragment, int what, String text) {
        // Message.obtain with the handler as target reuses a pooled message. The text travels in
        // obj, which 1003 and 1005 show as an error.
        fragment.handler.sendMessage(Message.obtain(fragment.handler, what, text));
    }

    static void setCode(RegisterFragment fragment, String code) {
        // An empty string clears the field, which the handler does on 1002 and 1003.
        fragment.codeInput.setText(code);
    }

    static void openProtocol(RegisterFragment fragment) {
        Intent intent = new Intent(fragment.context, WebPageActivity.class);
        intent.putExtra("title", "注册协议");
        // The agreement page is loaded from the base address that ApiConfig returns, so it follows
        // whichever server that points to.
        intent.putExtra("url", ApiConfig.getBaseUrl() + "/pages/protocol.html");
        fragment.startActivity(intent);
    }

    @Override
    public final String getPageName() {
        return "com.selrania.zhaozhaolicai.fragment.RegisterFragment";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the title stays null, and the toolbar shows empty text.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_register, container, false);
        ((TextView) v.findViewById(R.id.toolbar_title)).setText(title);
        phoneInput = (EditText) v.findViewById(R.id.prompt_phone_num);
        phoneInput.addTextChangedListener(helper);
        codeInput = (EditText) v.findViewById(R.id.input_code);
        codeInput.addTextChangedListener(helper);
        checkBox = (CheckBox) v.findViewById(R.id.agree_check);
        checkBox.setOnCheckedChangeListener(new CheckBoxListener(this));
        v.findViewById(R.id.agree_text).setOnClickListener(new CheckBoxClickListener(this));
        v.findViewById(R.id.protocol).setOnClickListener(new ProtocolClickListener(this));
        getCodeButton = (Button) v.findViewById(R.id.get_code_bnt);
        getCodeButton.setOnClickListener(new IdentifyCodeClickListener(this));
        submitButton = (Button) v.findViewById(R.id.next_step_button);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        countdown = new CountdownController(this);
        return v;
    }

    /** The keyboard goes away before a request or another page. */
    final void checkInputs() {
        // Only hides the keyboard of both fields; no input is checked.
        hideKeyboard(phoneInput);
        hideKeyboard(codeInput);
    }

    /** Submit needs an 11-digit phone, a code and the agreement. */
    final void updateSubmitState() {
        // The phone must be exactly 11 characters after trimming. "12345678901" passes, while 10
        // or 12 characters, or inner spaces that change the count, keep submit off.
        submitButton.setEnabled(phoneInput.getText().toString().trim().length() == 11
                && !TextUtils.isEmpty(codeInput.getText().toString().trim()) && checkBox.isChecked());
    }

    @Override
    protected final void onInit() {
        updateSubmitState();
    }

    final void trackEvent(String key, String value) {
        // Null or empty values record no analytics event.
        if (!TextUtils.isEmpty(value)) {
            HashMap<String, String> map = new HashMap<>();
            map.put(key, value);
            // Each call records one "register" event carrying a single key-value pair.
            MobclickAgent.onEvent(context, "register", map);
        }
    }

    @Override
    public final void onCode(int count) {
        // A negative count, such as the -1 that RegisterHandler sends, re-enables the button. Zero
        // and above disable it and show the resend text: 30 formats that string with 30.
        if (count < 0) {
            getCodeButton.setEnabled(true);
            getCodeButton.setText("获取验证码");
        } else {
            getCodeButton.setEnabled(false);
            getCodeButton.setText(context.getString(R.string.resend_code_count, count));
        }
    }

    @Override
    public final void onText(String message) {
        // A message re-enables the button at once, whatever the countdown showed, and toasts the
        // text.
        getCodeButton.setEnabled(true);
        getCodeButton.setText("获取验证码");
        showToast(message);
    }

    final void showError(String message) {
        // Errors use the same centred toast.
        showToast(message);
    }

    final void showToast(String message) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        // Centred on the screen instead of the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
