/*
 * Screen for entering a code sent to phoneNumber. The get-code button runs requestCode, which
 * disables the button and starts a RequestTask with the countdown controller's callback; onCode
 * then shows the countdown or restores the button, and onText restores it and shows a message.
 * onInit enables the next button once the code field has text, and submitCode hides the keyboard,
 * shows the loading dialog and runs SmsCodeTask with verifyCallback. Follow-up UI work goes
 * through VerifyPhoneHandler message codes.
 */
package app.ui;

import android.content.Context;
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

public final class VerifyPhoneFragment extends BaseInputFragment implements ValueProvider.ValueListener {

    private Button nextButton;
    /**
     * Passed to SmsCodeTask when the code is submitted; defaults to true.
     */
    public boolean isBankPhone = true;
    private String title;
    private String phoneType;
    Button getCodeButton;
    public EditText codeInput;
    /**
     * Must be set before onCreateView, because the tip text masks it there and both requests send
     * it.
     */
    public String phoneNumber;

    /**
     * Created in onCreateView, so requestCode works only after the view exists.
     */
    CountdownController countDownHelper;
    final VerifyPhoneHandler handler = new VerifyPhoneHandler(this);
    final VerifyResultCallback verifyCallback = new VerifyResultCallback(this);

    /**
     * The button stays disabled with "获取中..." until onCode or onText sets it again.
     */
    static void requestCode(VerifyPhoneFragment fragment) {
        fragment.getCodeButton.setEnabled(false);
        fragment.getCodeButton.setText("获取中...");
        new RequestTask(fragment.context, fragment.phoneNumber, fragment.countDownHelper.callback).execute();
    }

    /**
     * Routes the toast through handler message 1003, which also dismisses a showing loading
     * dialog; the handler runs it on its own looper thread, so this may be called from other
     * threads.
     */
    static void sendToastMessage(VerifyPhoneFragment fragment, String text) {
        Message message = Message.obtain();
        message.what = 1003;
        message.obj = text;
        fragment.handler.sendMessage(message);
    }

    /**
     * Hides the soft keyboard, shows the loading dialog and sends the trimmed code with
     * phoneNumber and isBankPhone; the outcome arrives through verifyCallback.
     */
    static void submitCode(VerifyPhoneFragment fragment) {
        View input = fragment.codeInput;
        ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(input.getWindowToken(), 0);
        String code = fragment.codeInput.getText().toString().trim();
        fragment.showDialog();
        new SmsCodeTask(fragment.context, fragment.phoneNumber, code, fragment.isBankPhone,
                fragment.verifyCallback).verify();
    }

    static void displayToast(VerifyPhoneFragment fragment, String text) {
        fragment.showToast(text);
    }

    @Override
    public final String getPageName() {
        return "com.selrania.zhaozhaolicai.fragment.VerifyPhoneNumberFragment";
    }

    public static VerifyPhoneFragment newInstance(String title, String phoneType) {
        VerifyPhoneFragment fragment = new VerifyPhoneFragment();
        Bundle args = new Bundle();

        args.putString("title", title);
        args.putString("phone_type", phoneType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments title and phoneType stay null, so the layout title is kept and the
        // phone-number tip is used.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            phoneType = getArguments().getString("phone_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_verify_phone_number, container, false);
        TextView textView = (TextView) v.findViewById(R.id.toolbar_title);
        if (title != null) {
            textView.setText(title);
        }
        nextButton = (Button) v.findViewById(R.id.next_step_button);
        nextButton.setOnClickListener(new VerifyPhoneNextClickListener(this));

        TextView phone_num_tip = (TextView) v.findViewById(R.id.phone_num_tip);

        // Only "bank_phone" picks the identity-code tip; any other or null type uses the
        // phone-number tip, and a null masked phone leaves the layout text.
        if ("bank_phone".equals(phoneType)) {
            String phoneHideStr = StringUtils.maskPhone(phoneNumber);
            if (phoneHideStr != null) {
                phone_num_tip.setText(getString(R.string.check_idenity_code_tip, phoneHideStr));
            }
        } else {
            String phoneHideStr = StringUtils.maskPhone(phoneNumber);
            if (phoneHideStr != null) {
                phone_num_tip.setText(getString(R.string.check_phone_num_tip, phoneHideStr));
            }
        }

        codeInput = (EditText) v.findViewById(R.id.input_code);
        // helper comes from the base class; onInit is what keeps the next button in step with this
        // field.
        codeInput.addTextChangedListener(helper);
        codeInput.requestFocus();

        ImageView backImage = (ImageView) v.findViewById(R.id.backImage);
        backImage.setOnClickListener(new FragmentClickListener(this));

        getCodeButton = (Button) v.findViewById(R.id.get_code_bnt);
        getCodeButton.setOnClickListener(new GetCodeClickListener(this));

        countDownHelper = new CountdownController(this);
        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume queues message 1000, which shows the keyboard on codeInput after 500 ms.
        handler.sendEmptyMessageDelayed(1000, 500);
    }

    @Override
    public final void onCode(int count) {
        // A negative count restores the idle button; otherwise the count fills resend_code_count,
        // e.g. 59 gives that string with 59, and the button stays disabled.
        if (count < 0) {
            getCodeButton.setEnabled(true);
            getCodeButton.setText("获取验证码");
        } else {
            String text = context.getString(R.string.resend_code_count, count);
            getCodeButton.setEnabled(false);
            getCodeButton.setText(text);
        }
    }

    @Override
    public final void onText(String message) {
        getCodeButton.setEnabled(true);
        getCodeButton.setText("获取验证码");

        showToast(message);
    }

    @Override
    protected final void onInit() {
        // Next is enabled only when the trimmed code is non-empty, e.g. "  " keeps it disabled.
        String idNo = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(idNo)) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    private void showToast(String msg) {
        // Null or empty messages are dropped; the toast uses the application context and is
        // centered on screen.
        if (TextUtils.isEmpty(msg)) return;
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
