/*
 * A screen for setting a payment password. It reads a title and a password type from its
 * arguments, and it enables the confirm button only while both password fields hold non-blank
 * text. Static helpers let other classes post message 2003 with a string, or show a non-cancelable
 * success dialog. The confirm button and back image get listeners that hold this fragment. Each
 * resume queues message 2001 on the shared handler after 500 ms.
 */
package app.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;

public final class SettingPayPasswordFragment extends BaseInputFragment {
    public String mobileNo;
    public String certificateName;
    public String certificateNo;
    public String bankAccount;
    /**
     * The callbacks and the handler receive this fragment at field initialization, so they exist
     * before any view is created.
     */
    final WebCallback requestCallback = new WebCallback(this);
    final NetworkCallback resetCallback = new NetworkCallback(this);
    final PayPasswordHandler messageHandler = new PayPasswordHandler(this);
    private Button sureButton;
    EditText confirmPassword;
    EditText inputPassword;
    String passwordType;
    private String title;

    /**
     * Message.obtain takes a message from the pool. The string travels as obj under code 2003 and
     * is handled on the handler's thread.
     */
    static void sendHandlerMessage(SettingPayPasswordFragment fragment, String obj) {
        Message message = Message.obtain();
        message.what = 2003;
        message.obj = obj;
        fragment.messageHandler.sendMessage(message);
    }

    static void showSuccessDialog(SettingPayPasswordFragment fragment) {
        // Because the dialog is not cancelable, it closes only through the click listener set
        // below, which receives both the fragment and the dialog.
        OneButtonDialog dialog = new OneButtonDialog(fragment.context);
        dialog.setCancelable(false);
        dialog.textContent = "\u606d\u559c\u60a8\uff0c\u4fee\u6539\u4ea4\u6613\u5bc6\u7801\u6210\u529f\uff01";
        dialog.clickListener = new DismissAndFinishListener(fragment, dialog);
        dialog.show();
    }

    @Override
    public final String getPageName() {
        return "com.selrania.zhaozhaolicai.fragment.SettingPayPasswordFragment";
    }

    /**
     * The values travel in the arguments Bundle so that onCreate can read them back; a null value
     * is read back as null.
     */
    public static SettingPayPasswordFragment newInstance(String title2, String passwordType2) {
        SettingPayPasswordFragment fragment = new SettingPayPasswordFragment();
        Bundle args = new Bundle();
        args.putString("title", title2);
        args.putString("password_type", passwordType2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and passwordType stay null, and the toolbar keeps the title
        // text from its layout.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            passwordType = getArguments().getString("password_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_pay_password, container, false);
        sureButton = (Button) view.findViewById(R.id.sure_button);
        TextView titleView = (TextView) view.findViewById(R.id.toolbar_title);
        if (title != null) {
            titleView.setText(title);
        }
        sureButton.setOnClickListener(new PayPasswordSureClickListener(this));
        inputPassword = (EditText) view.findViewById(R.id.input_password);
        // Both password fields share the inherited helper watcher.
        inputPassword.addTextChangedListener(helper);
        confirmPassword = (EditText) view.findViewById(R.id.check_password);
        confirmPassword.addTextChangedListener(helper);
        ImageView backImage = (ImageView) view.findViewById(R.id.backImage);
        backImage.setOnClickListener(new PayPasswordBackClickListener(this));
        // Focus goes to the first password field when the view is built.
        inputPassword.requestFocus();
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The 500 ms message is queued on every resume, not just the first.
        messageHandler.sendEmptyMessageDelayed(2001, 500);
    }

    @Override
    protected final void onInit() {
        // Values are trimmed before the check, so a field holding only spaces counts as empty; for
        // example, "  " with "123" keeps the button disabled.
        String password = inputPassword.getText().toString().trim();
        String checkColde = confirmPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(checkColde)) {
            sureButton.setEnabled(true);
        } else {
            sureButton.setEnabled(false);
        }
    }

    /**
     * A null or empty message shows nothing. Otherwise a short toast is centered on screen using
     * the application context.
     */
    final void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
