/*
 * Collects a phone number to start password recovery. onCreateView wires the next-step and back
 * buttons to listeners holding this fragment and attaches the inherited helper watcher to the
 * phone field. submitPhoneNumber validates the input and hands it to a MobileUniqueTask that
 * reports to requestCallback. messageHandler receives scheduled codes and text from
 * sendTextMessage; it and the callback are built in the constructor, before any view exists.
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
import android.widget.Toast;

public final class FindPasswordFragment extends BaseInputFragment {
    private Button nextStepButton;
    public EditText phoneNumberInput;
    final PhoneCheckCallback requestCallback;
    final DialogHandler messageHandler;

    /**
     * Hides the soft keyboard first, then trims. For example, " 13812345678 " trims to 11
     * characters and proceeds, while a 10-character entry shows a toast and stops. The dialog is
     * shown before the task starts, so it is up while the check is pending.
     */
    static void submitPhoneNumber(FindPasswordFragment fragment) {
        View view = fragment.phoneNumberInput;
        ((InputMethodManager) view.getContext().getSystemService("input_method"))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        String phone = fragment.phoneNumberInput.getText().toString().trim();
        // Phone numbers must have exactly 11 digits
        if (phone.length() != 11) {
            fragment.showToast("请输入正确的手机号码");
            return;
        }
        fragment.showDialog();
        new MobileUniqueTask(fragment.context, phone, fragment.requestCallback).check();
    }

    /**
     * Wraps the text in a pooled Message with code 1002 so messageHandler receives it as obj.
     */
    static void sendTextMessage(FindPasswordFragment fragment, String text) {
        Message message = Message.obtain();
        message.what = 1002;
        message.obj = text;
        fragment.messageHandler.sendMessage(message);
    }

    @Override
    public final String getPageName() {
        return "";
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(com.selrania.zhaozhaolicai.R.layout.fragment_find_password, viewgroup, false);
        nextStepButton = (Button) view.findViewById(com.selrania.zhaozhaolicai.R.id.next_step_button);
        nextStepButton.setOnClickListener(new FindPasswordNextClickListener(this));
        phoneNumberInput = (EditText) view.findViewById(com.selrania.zhaozhaolicai.R.id.prompt_phone_num);
        phoneNumberInput.addTextChangedListener(helper);
        ((ImageView) view.findViewById(com.selrania.zhaozhaolicai.R.id.backImage)).setOnClickListener(new FindPasswordBackClickListener(this));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume schedules code 1000 for 500 ms later, so returning to the fragment sends it
        // again.
        messageHandler.sendEmptyMessageDelayed(1000, 500L);
    }

    @Override
    protected final void onInit() {
        // Enables the next-step button only when the trimmed input is exactly 11 characters, the
        // same length submitPhoneNumber requires.
        String inputText = this.phoneNumberInput.getText().toString().trim();
        if (TextUtils.isEmpty(inputText) || inputText.length() != 11){
            this.nextStepButton.setEnabled(false);
        } else {
            this.nextStepButton.setEnabled(true);
        }
    }

    final void showToast(String message) {
        // Null or empty messages are skipped; the toast uses the application context and is
        // centered.
        if (TextUtils.isEmpty(message)) return;
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public FindPasswordFragment() {
        this.requestCallback = new PhoneCheckCallback(this);
        this.messageHandler = new DialogHandler(this);
    }
}
