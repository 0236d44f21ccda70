/*
 * Form for a bank card number and the phone number tied to it, with a next button enabled only
 * while both hold text. onInit recomputes that state from the current input. checkBankcard hides
 * the keyboard, calls showDialog and sends a check request whose errors go to apiErrorListener.
 * Screen messages pass through handler, among them code 1002 from postMessage and a code-0 message
 * sent 500 ms after each resume.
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
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;

import java.util.TreeMap;

public final class VerifyBankcardFragment extends BaseInputFragment {
    private Button nextButton;
    EditText phoneInput;
    ActionListenerHost bankCardInput;
    final VerifyBankcardHandler handler = new VerifyBankcardHandler(this);
    final ApiErrorListener apiErrorListener = new ApiErrorListener(this);
    private final DelegatingCallback delegatingCallback = new DelegatingCallback(this);

    static void checkBankcard(VerifyBankcardFragment fragment) {
        // The card field's window token is used to hide the keyboard before the dialog appears.
        View view = fragment.bankCardInput;
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        fragment.showDialog();
        // Spaces are stripped from the card number, so "1234 5678 9012" becomes "123456789012";
        // the phone is only trimmed.
        String cardNumber = fragment.bankCardInput.getText().toString().replace(" ", "");
        String phone = fragment.phoneInput.getText().toString().trim();
        ServerRequest request = new ServerRequest(fragment.context, phone, cardNumber, fragment.apiErrorListener);
        TreeMap<String, String> params = new TreeMap<>();
        // Both parameter values are read back from the request object that was built with the
        // phone and the cleaned card number.
        params.put("bankmobile", request.url);
        params.put("openbankcardno", request.params);
        request.request("kingdom.kfat.get_check_BankNoAndBankMobile", "V2.0", params);
    }

    /**
     * Hands the text to handler as message 1002 instead of acting on it within this call.
     */
    static void postMessage(VerifyBankcardFragment fragment, String message) {
        Message msg = Message.obtain();
        msg.what = 1002;
        msg.obj = message;
        fragment.handler.sendMessage(msg);
    }

    /**
     * Empty or null messages are skipped.
     */
    static void showToast(VerifyBankcardFragment fragment, String message) {
        // Shows a short toast centred on screen, built on the application context.
        if (!TextUtils.isEmpty(message)) {
            Toast toast = Toast.makeText(fragment.context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public final String getPageName() {
        // A fixed class-name string, not read from the runtime class.
        return "com.selrania.zhaozhaolicai.fragment.VerifyBankcardFragment";
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {

        View nextStepButton = paramLayoutInflater.inflate(R.layout.fragment_verify_bankcard, paramViewGroup, false);
        this.nextButton = (Button) nextStepButton.findViewById(R.id.next_step_button);
        this.nextButton.setOnClickListener(new VerifyBankcardNextClickListener(this));
        this.bankCardInput = ((ActionListenerHost)nextStepButton.findViewById(R.id.input_bank_card));
        // Card changes go through delegatingCallback, phone changes through the base class's
        // helper watcher.
        this.bankCardInput.setOnTextChangeListener(this.delegatingCallback);
        this.phoneInput = ((EditText)nextStepButton.findViewById(R.id.input_phone_num));
        this.phoneInput.addTextChangedListener(this.helper);
        ((ImageView)nextStepButton.findViewById(R.id.backImage)).setOnClickListener(new VerifyBankcardBackClickListener(this));
        return nextStepButton;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sent on every resume, so each resume queues its own delayed message.
        this.handler.sendEmptyMessageDelayed(0, 500L);
    }

    /**
     * Uses the same cleanup as checkBankcard: spaces removed from the card number, phone trimmed.
     * A phone of only spaces therefore leaves the button disabled.
     */
    @Override
    protected final void onInit() {
        String cardNumber = this.bankCardInput.getText().toString().replace(" ", "");
        String phone = this.phoneInput.getText().toString().trim();
        if (!TextUtils.isEmpty(cardNumber) && !TextUtils.isEmpty(phone)) {
            this.nextButton.setEnabled(true);
        } else {
            this.nextButton.setEnabled(false);
        }
    }
}
