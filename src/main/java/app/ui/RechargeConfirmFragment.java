/*
 * Runs the second step of a recharge: it takes the SMS code and sends it with the account number
 * as the deposit-confirm request. onResume schedules the keyboard, and onInit keeps the confirm
 * button in step with the typed code. onClick closes the keyboard, shows the loading dialog and
 * starts the request through ApiResponseHandler, with the results going to a
 * DialogCallbackAdapter. Outcomes reach RechargeConfirmHandler as codes: 1000 opens the keyboard,
 * 1003 shows an error toast, 1004 tells the host the page is shown, and 1005 checks the login.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.RechargeResultBean;

import java.util.TreeMap;

/**
 * 充值第二步：输入银行发送的短信验证码，确认充值
 */
public final class RechargeConfirmFragment extends BaseInputFragment implements View.OnClickListener {
    RechargeResultBean resource;
    /**
     * Handed to ApiResponseHandler together with the typed code when confirm is tapped.
     */
    String accountNumber;
    Activity activity;
    EditText dialogInfo;
    private Button sureButton;
    final RechargeConfirmHandler handler = new RechargeConfirmHandler(this);
    private final DialogCallbackAdapter callback = new DialogCallbackAdapter(this);

    /**
     * Posts the text as message 1003, which the handler turns into a toast after closing the
     * loading dialog.
     */
    static void sendErrorMessage(RechargeConfirmFragment host, String obj) {
        Message message = Message.obtain();
        message.what = 1003;
        message.obj = obj;
        host.handler.sendMessage(message);
    }

    /**
     * activity is filled in onCreateView, so this works only once the view exists, and only if the
     * activity is a HostActivity.
     */
    static void goBack(RechargeConfirmFragment host) {
        ((HostActivity) host.activity).onPageHidden();
    }

    /**
     * Null or empty text shows nothing.
     */
    static void showToast(RechargeConfirmFragment host, String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(host.context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only hides the keyboard of the code field. onClick calls it before the loading dialog
     * appears.
     */
    final void dismissDialog() {
        hideKeyboard(dialogInfo);
    }

    @Override
    public final String getPageName() {
        return "com.selrania.zhaozhaolicai.fragment.RechargeConfirmFragment";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_confirm, container, false);
        activity = getActivity();
        dialogInfo = (EditText) view.findViewById(R.id.input_code);
        dialogInfo.addTextChangedListener(helper);
        sureButton = (Button) view.findViewById(R.id.sure_button);
        sureButton.setOnClickListener(this);
        view.findViewById(R.id.backImage).setOnClickListener(new DismissOnClickListener(this));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The keyboard of the code field opens 500 ms after every resume, through message 1000 on
        // the handler.
        handler.sendEmptyMessageDelayed(1000, 500);
    }

    @Override
    protected final void onInit() {
        // Confirm is enabled only when the trimmed code is not empty, so a field holding only
        // spaces keeps it off.
        sureButton.setEnabled(!TextUtils.isEmpty(dialogInfo.getText().toString().trim()));
    }

    @Override
    public final void onClick(View view) {
        dismissDialog();
        showDialog();
        // The trimmed code and the account number go into ApiResponseHandler. The two request
        // values are then read back from its url and payload fields.
        ApiResponseHandler request = new ApiResponseHandler(context, accountNumber, dialogInfo.getText().toString().trim(), callback);
        // A TreeMap keeps the parameter keys in sorted order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("depositaccount", request.url);
        params.put("msgcode", request.payload);
        // The interface is called with an empty version string.
        request.request("kingdom.kfat.set_app_deposit_confirm", "", params);
    }
}
