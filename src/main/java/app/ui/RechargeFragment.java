/*
 * Recharge screen that checks an amount, collects a payment password and sends the deposit
 * request. newInstance stores both limits and the deposit account as arguments, and onCreate
 * copies them into fields that onCreateView needs. Those fields must be set before onCreateView
 * runs. askPayPassword checks the amount against singleLimit and opens PasswordInputActivity with
 * request code 100. onActivityResult matches that code, formats the same moneyAmount text and
 * sends a RechargeRequest with paymentCallback. sendErrorMessage posts a 5003 message to
 * messageHandler.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.selrania.zhaozhaolicai.bean.DepositAccountBean;
import com.selrania.zhaozhaolicai.bean.RechargeResultBean;

import java.text.DecimalFormat;
import java.util.TreeMap;

public final class RechargeFragment extends BaseInputFragment {
    /**
     * Parsed with Float.parseFloat in both onCreateView and askPayPassword, so it must hold
     * numeric text.
     */
    String singleLimit;
    private String dailyLimit;
    private DepositAccountBean depositAccount;
    private TextView bankNameView;
    private TextView limitTip;
    private Button rechargeButton;
    /**
     * Given to RechargeRequest in onActivityResult as the receiver of the request's outcome.
     */
    private final MessageCenterCallback paymentCallback = new MessageCenterCallback(this);
    public RechargeResultBean resourceRef;
    EditText moneyAmount;
    private DecimalInputWatcher amountWatcher = new DecimalInputWatcher(this);
    final RechargeHandler messageHandler = new RechargeHandler(this);

    // Checks the entered amount and asks for the payment password.
    static void askPayPassword(RechargeFragment fragment) {
        // Hides the soft keyboard before validating, so any toast or the password screen is not
        // covered.
        View input = fragment.moneyAmount;
        ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(input.getWindowToken(), 0);
        String moneyAmountStr = fragment.moneyAmount.getText().toString().trim();

        // The first matching check decides. Empty text stops silently, a value of zero or less
        // stops, and a value above singleLimit shows the fixed limit toast and stops. With
        // singleLimit "5000", "6000" stops and "12.5" continues. Float.parseFloat throws on text
        // that is not a number, such as a lone ".".
        boolean toContinue;
        if(moneyAmountStr.isEmpty()){
            toContinue = false;
        }else if(Float.parseFloat(moneyAmountStr) <= 0){
            fragment.showToast("");
            toContinue = false;
        }else if(Float.parseFloat(moneyAmountStr) > Float.parseFloat(fragment.singleLimit)){
            fragment.showToast("\u60a8\u7684\u5145\u503c\u91d1\u989d\u5df2\u8d85\u51fa\u5355\u6b21\u6700\u9ad8\u91d1\u989d");
            toContinue = false;
        }
        else{
            toContinue = true;
        }
        if(toContinue){
            String amountText = fragment.moneyAmount.getText().toString();
            // Rounds to exactly two decimals, so "12.5" becomes "12.50" and "0.5" becomes "0.50".
            String formattedAmount = new DecimalFormat("##0.00").format(Float.parseFloat(amountText));
            Intent localIntent = new Intent(fragment.context, PasswordInputActivity.class);
            localIntent.putExtra("password_title", "");
            localIntent.putExtra("password_money_amount",
                    fragment.context.getString(R.string.money_amount, formattedAmount));
            // Code 100 is the only request code that onActivityResult acts on.
            fragment.startActivityForResult(localIntent, 100);
        }
    }

    static void openResetPayPassword(RechargeFragment fragment) {
        fragment.startActivity(new Intent(fragment.context, ResetPayPasswordActivity.class));
    }

    /**
     * Does nothing for a null or empty message. Otherwise the substring checks run in order, and
     * the first match returns after showing its dialog. The first match gets a single-button
     * CustomDialog, the second a two-button CustomDialog with a retry listener, and any other
     * message a plain OneButtonDialog.
     */
    static void showErrorDialog(RechargeFragment fragment, String message) {
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("") || message.contains("")) {
                CustomDialog dialog = new CustomDialog(fragment.context);
                dialog.rightText = "";
                dialog.message = message;
                dialog.rightClickListener = new DismissAndCheckClickListener(fragment, dialog);
                dialog.show();
                return;
            }
            if (message.contains("")) {
                CustomDialog dialog = new CustomDialog(fragment.context);
                dialog.rightText = "";
                dialog.leftText = "";
                dialog.message = message;
                dialog.rightClickListener = new DismissAndCheckClickListener(fragment, dialog);
                dialog.leftClickListener = new RechargeRetryClickListener(fragment, dialog);
                dialog.show();
                return;
            }
            OneButtonDialog notice = new OneButtonDialog(fragment.context);
            notice.textContent = message;
            notice.show();
        }
    }

    static void openRechargeExplain(RechargeFragment fragment) {
        View input = fragment.moneyAmount;
        ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(input.getWindowToken(), 0);
        Intent intent = new Intent(fragment.context, WebPageActivity.class);
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/a_withdraw_intro.html?from=recharge");
        intent.putExtra("title", "");
        fragment.startActivity(intent);
    }

    /**
     * Message.obtain takes a pooled Message. sendMessage only queues it with what 5003, so
     * RechargeHandler handles it later on its own looper instead of during this call.
     */
    static void sendErrorMessage(RechargeFragment fragment, String obj) {
        Message message = Message.obtain();
        message.what = 5003;
        message.obj = obj;
        fragment.messageHandler.sendMessage(message);
    }

    @Override
    public final String getPageName(){
        return "";
    }

    /**
     * These argument keys must match the ones onCreate reads. Fragment arguments survive
     * recreation by the system, unlike fields set directly.
     */
    public static RechargeFragment newInstance(String paramString1, String paramString2, DepositAccountBean paramList)
    {
        RechargeFragment localRechargeFragment = new RechargeFragment();
        Bundle localBundle = new Bundle();
        localBundle.putString("recharge_limit", paramString1);
        localBundle.putString("oneday_recharge_limit", paramString2);
        localBundle.putSerializable("deposit_account", paramList);
        localRechargeFragment.setArguments(localBundle);
        return localRechargeFragment;
    }

    @Override
    public final void onCreate(Bundle paramBundle){
        super.onCreate(paramBundle);
        // Without arguments, singleLimit, dailyLimit and depositAccount stay null, and
        // onCreateView then throws on them.
        if (getArguments() != null)
        {
            singleLimit = getArguments().getString("recharge_limit");
            dailyLimit = getArguments().getString("oneday_recharge_limit");
            depositAccount = ((DepositAccountBean)getArguments().getSerializable("deposit_account"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        View localView = paramLayoutInflater.inflate(R.layout.fragment_recharge, paramViewGroup, false);
        bankNameView = ((TextView)localView.findViewById(R.id.bank_name));
        String str1 = depositAccount.bankAccount;
        // Shows the bank name with the last four characters of the account, so "6222021234567890"
        // gives "(7890) ". An account shorter than four characters makes substring throw.
        String str2 = depositAccount.bankName + "(" + str1.substring(str1.length() - 4) + ") ";
        bankNameView.setText(str2);
        limitTip = ((TextView)localView.findViewById(R.id.limit_tip));
        String wanShouqian = "";
        String wanRechargeOnceLimit = "";
        if(Float.parseFloat(singleLimit) < 10000){
            wanShouqian = "";
        }
        if(Float.parseFloat(dailyLimit) < 10000){
            wanRechargeOnceLimit = "";
        }
        // Both limits go through CardNumberMasker.format as floats. The results and the two suffix
        // strings fill once_recharge_limit in the order onceLimit, wanShouqian, oncewanlimit,
        // wanRechargeOnceLimit.
        String onceLimit = CardNumberMasker.format(Float.parseFloat(singleLimit));
        String oncewanlimit = CardNumberMasker.format(Float.parseFloat(dailyLimit));
        String str3 = context.getString(R.string.once_recharge_limit, onceLimit,wanShouqian,oncewanlimit,wanRechargeOnceLimit);
        limitTip.setText(str3);
        moneyAmount = ((EditText)localView.findViewById(R.id.money_amount));
        // amountWatcher is attached only here, so typing is watched only after the view is
        // created.
        moneyAmount.addTextChangedListener(amountWatcher);
        rechargeButton = ((Button)localView.findViewById(R.id.recharge_bnt));
        // Each listener is given this fragment so that its click can reach the fragment's state.
        rechargeButton.setOnClickListener(new FundFragmentClickListener(this));
        ImageView imageView = (ImageView) localView.findViewById(R.id.backImage);
        imageView.setOnClickListener(new RechargeBackClickListener(this));
        Button serviceButton = (Button) localView.findViewById(R.id.recharge_explain);
        serviceButton.setOnClickListener(new RefreshClickListener(this));
        return localView;
    }

    @Override
    public final void onResume(){
        super.onResume();
    }

    @Override
    public final void onPause(){
        super.onPause();
    }

    @Override
    public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // Acts only on the password screen's result with RESULT_OK, so a cancelled password entry
        // sends nothing.
        if ((paramInt1 == 100) && (paramInt2 == Activity.RESULT_OK))
        {
            String Phone_transpassword_encry_code = paramIntent.getStringExtra("password_value");
            // The dialog is shown before the request is built, so it covers the whole network
            // call.
            showDialog();

            String str1 = moneyAmount.getText().toString();
            float localFloat = Float.parseFloat(str1);
            DecimalFormat localDecimalFormat = new DecimalFormat("##0.00");
            // This local moneyAmount shadows the EditText field and holds the two-decimal text,
            // for example "100.00" for an input of "100".
            String moneyAmount = localDecimalFormat.format(localFloat);
            RechargeRequest FinishBindCardRequest = new RechargeRequest(context, depositAccount.depositAccount,
                    Phone_transpassword_encry_code,moneyAmount,paymentCallback);

            // A TreeMap keeps its keys sorted, so entries come out in alphabetical order:
            // applicationamount, currencytype, depositaccount, specification, transpwd. Three
            // values are read back from the request object's token, version and requestType
            // fields.
            TreeMap<String, String> tempHashMap = new TreeMap<>();
            tempHashMap.put("applicationamount", FinishBindCardRequest.token);
            tempHashMap.put("currencytype", "0");
            tempHashMap.put("transpwd", FinishBindCardRequest.version);
            tempHashMap.put("specification", "");
            tempHashMap.put("depositaccount", FinishBindCardRequest.requestType);

            // Sends the sorted parameters under the method name "kingdom.kfat.set_app_deposit".
            FinishBindCardRequest.request("kingdom.kfat.set_app_deposit", "", tempHashMap);
        }
    }

    /**
     * Keeps the recharge button in step with the input. Text that is empty after trimming, such as
     * "   ", disables the button, and any other text enables it.
     */
    @Override
    protected final void onInit()
    {
        if (TextUtils.isEmpty(moneyAmount.getText().toString().trim())) {
            rechargeButton.setEnabled(false);
            return;
        }
        rechargeButton.setEnabled(true);
    }

    /**
     * Null or empty text shows nothing. Otherwise the toast uses the application context and is
     * centred on screen with zero offsets.
     */
    final void showToast(String paramString){
        if (TextUtils.isEmpty(paramString)) {
            return;
        }
        Toast localToast = Toast.makeText(context.getApplicationContext(), paramString, Toast.LENGTH_SHORT);
        localToast.setGravity(Gravity.CENTER, 0, 0);
        localToast.show();
    }
}
