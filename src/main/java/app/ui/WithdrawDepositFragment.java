/*
 * Withdrawal screen for one deposit account, built from a DepositAccountBean and a balance string
 * passed as arguments. onCreateView fills the day-limit tip, the card label, the balance and the
 * real-time balance from the account fields. A submit goes through submitWithdraw, which checks
 * the amount against accountBalance. If the amount passes realTimeBalance, it asks the user to
 * confirm first; otherwise it opens the password screen through startPasswordActivity. The
 * password screen answers in onActivityResult with request code 100, which sends the withdraw
 * request with a two-decimal amount through requestCallback. Static helpers take the fragment as
 * an argument so listener classes can call into it, and sendResultMessage posts code 2002 to
 * handler.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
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

import java.text.DecimalFormat;
import java.util.TreeMap;

public final class WithdrawDepositFragment extends BaseInputFragment {
    /**
     * Set from the arguments in onCreate. onCreateView and the helpers dereference it, so the
     * fragment is meant to be built through newInstance.
     */
    DepositAccountBean depositAccount;
    /**
     * Balance text as passed in. It may contain commas, which submitWithdraw strips before
     * parsing.
     */
    String accountBalance;
    /**
     * Parsed from rwLeft in onCreateView. It stays 0 when rwLeft is empty, so any positive amount
     * then counts as above the real-time balance.
     */
    float realTimeBalance;

    private float singleLimit;
    private String cardLabel;
    EditText amountInput;
    private TextView tipView, titleView, balanceView, realTimeBalanceView;
    private Button withdrawButton;

    /**
     * Receives code 2002 messages from sendResultMessage.
     */
    final WithdrawHandler handler = new WithdrawHandler(this);
    private final WithdrawResultCallback requestCallback = new WithdrawResultCallback(this);
    private AmountTextWatcher textWatcher = new AmountTextWatcher(this);

    /**
     * Stores both values under the keys that onCreate reads back.
     */
    public static WithdrawDepositFragment newInstance(DepositAccountBean depositAccount, String totalAmount) {
        WithdrawDepositFragment fragment = new WithdrawDepositFragment();
        Bundle args = new Bundle();
        args.putSerializable("deposit_account", depositAccount);
        args.putString("account_balance", totalAmount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "com.selrania.zhaozhaolicai.fragment.WithdrawDepositFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            depositAccount = (DepositAccountBean) getArguments().getSerializable("deposit_account");
            accountBalance = getArguments().getString("account_balance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_deposit, container, false);
        this.titleView = (TextView) view.findViewById(R.id.withdraw_title);
        this.tipView = (TextView) view.findViewById(R.id.withdraw_tip);
        // Tip amount rules: a limit under 10000 is shown as-is with the 元 suffix, for example
        // "3000" gives "3000元". A limit of 10000 or more goes through CardNumberMasker.format with
        // the 万 suffix. An empty limit falls back to "5万".
        String quota = depositAccount.dayBigamtLimit;
        String money;
        if (!TextUtils.isEmpty(quota)) {
            if (Float.parseFloat(quota) < 10000) {
                money = quota + "元";
            } else {
                money = CardNumberMasker.format(Float.parseFloat(quota)) + "万";
            }
        } else {
            money = "5万";
        }
        tipView.setText(context.getString(R.string.once_withdraw_tip, money, money));
        String quotaAll = depositAccount.transferAmt;
        if (!TextUtils.isEmpty(quotaAll)) {
            singleLimit = Float.parseFloat(quotaAll);
        }

        String cardNumber = depositAccount.bankAccount;
        // Card label is the bank name plus the last four characters of the account number, for
        // example an account ending 1234 gives "name(1234) ".
        cardLabel = depositAccount.bankName + "(" + cardNumber.substring(cardNumber.length() - 4) + ") ";
        titleView.setText(cardLabel);

        amountInput = (EditText) view.findViewById(R.id.money_amount);
        TextView allPickup = (TextView) view.findViewById(R.id.all_pickup);
        allPickup.setOnClickListener(new ClearCommaListener(this));
        balanceView = (TextView) view.findViewById(R.id.account_balance);
        realTimeBalanceView = (TextView) view.findViewById(R.id.real_time_account_balance);
        // Html.fromHtml lets the string resource wrap the balance in markup.
        Spanned text = Html.fromHtml(context.getString(R.string.available_balance, accountBalance));
        balanceView.setText(text);

        String realTimeBalance = depositAccount.rwLeft;
        if (!TextUtils.isEmpty(realTimeBalance)) {
            this.realTimeBalance = Float.parseFloat(realTimeBalance);
            // Whole amounts show without decimals and fractional ones with two. For example,
            // 1500.0 shows "1500" and 1500.5 shows "1500.50".
            if ((int) (this.realTimeBalance) < this.realTimeBalance) {
                DecimalFormat df = new DecimalFormat("##0.00");
                String balance = "" + df.format(this.realTimeBalance);
                realTimeBalanceView.setText(context.getString(R.string.real_time_balance, balance));
            } else {
                String balance = "" + (int) (this.realTimeBalance);
                realTimeBalanceView.setText(context.getString(R.string.real_time_balance, balance));
            }
        }

        amountInput.addTextChangedListener(textWatcher);
        withdrawButton = (Button) view.findViewById(R.id.withdraw_bnt);
        withdrawButton.setOnClickListener(new FundFragmentClickListener(this));
        Button withdrawExplain = (Button) view.findViewById(R.id.withdraw_explain);
        withdrawExplain.setOnClickListener(new WithdrawExplainClickListener(this));
        ImageView backButton = (ImageView) view.findViewById(R.id.backImage);
        backButton.setOnClickListener(new FundFragmentClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Request code 100 routes the password result back to onActivityResult. Callers pass an amount
     * already formatted to two decimals.
     */
    void startPasswordActivity(String amount) {
        Intent intent = new Intent(context, PasswordInputActivity.class);
        intent.putExtra("password_title", "提现");
        intent.putExtra("password_money_amount", context.getString(R.string.money_amount, amount));
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 100 sends the request, so a cancelled password
        // entry does nothing. showDialog runs before the request is made.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String payPassword = data.getStringExtra("password_value");
            showDialog();
            String amount = amountInput.getText().toString();
            DecimalFormat df = new DecimalFormat("##0.00");
            // Reads the field's current text again and formats it to two decimals, for example
            // "12.5" becomes "12.50".
            String money = df.format(Float.parseFloat(amount));
            WithdrawRequest callback = new WithdrawRequest(context, money, depositAccount.bankAccount, payPassword,
                    depositAccount.depositAccount, requestCallback);
            // TreeMap keeps the request parameters ordered by key.
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("applicationamount", callback.name);
            params.put("depositaccount", callback.channel);
            params.put("bankcardno", callback.token);
            params.put("currencytype", "0");
            params.put("transpwd", callback.userId);
            params.put("specification", "招银移动端资金提现");
            callback.request("kingdom.kfat.set_f_app_withdraw_deposit", "V2.0", params);
        }
    }

    void showToast(String toast) {
        // Null or empty text shows nothing. Otherwise a short toast is centered on screen using
        // the application context.
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        Toast tip = Toast.makeText(context.getApplicationContext(), toast, Toast.LENGTH_SHORT);
        tip.setGravity(Gravity.CENTER, 0, 0);
        tip.show();
    }

    @Override
    protected void onInit() {
        // The withdraw button is enabled only when the trimmed input is non-empty, so whitespace
        // alone keeps it disabled.
        String amount = amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            withdrawButton.setEnabled(false);
        } else {
            withdrawButton.setEnabled(true);
        }
    }

    /**
     * Returns a warning naming the card when the amount exceeds the day limit (50000 when
     * dayBigamtLimit is empty) or realTimeBalance; otherwise it returns an empty string. For
     * example, 60000 with an empty limit warns.
     */
    public String getSuperTradeTip() {
        String amount = amountInput.getText().toString();
        float limitAll;
        String limit = depositAccount.dayBigamtLimit;
        if (!TextUtils.isEmpty(limit)) {
            limitAll = Float.parseFloat(limit);
        } else {
            limitAll = 50000F;
        }
        String cardNumber = depositAccount.bankAccount;
        String cardLabel = depositAccount.bankName + "卡(" + cardNumber.substring(cardNumber.length() - 4) + ") ";

        if (Float.parseFloat(amount) > limitAll || Float.parseFloat(amount) > realTimeBalance) {
            return context.getString(R.string.super_trade_tip, cardLabel);
        }
        return "";
    }

    static void openResetPassword(WithdrawDepositFragment fragment) {
        fragment.startActivity(new Intent(fragment.context, ResetPayPasswordActivity.class));
    }

    static void openWithdrawIntro(WithdrawDepositFragment fragment) {
        // Hides the soft keyboard before opening the intro page.
        View view = fragment.amountInput;
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        Intent intent = new Intent(fragment.context, WebPageActivity.class);
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/a_withdraw_intro.html");
        intent.putExtra("title", "");
        fragment.startActivity(intent);
    }

    static void withdrawInputAmount(WithdrawDepositFragment fragment) {
        String amount = fragment.amountInput.getText().toString();
        // Formats the raw input to two decimals before opening the password screen, for example
        // "8" becomes "8.00".
        fragment.startPasswordActivity(new DecimalFormat("##0.00").format(Float.parseFloat(amount)));
    }

    static void showWithdrawError(WithdrawDepositFragment fragment, String message) {
        // Null or empty messages show nothing. A lock message offers only a reset action, and a
        // wrong-password message offers retry or forgot-password. Any other text shows a
        // single-button dialog. Each branch shows exactly one dialog.
        if (!TextUtils.isEmpty(message)) {
            // 账户或密码被锁定时提示重置密码
            if (message.contains("账户已锁定") || message.contains("密码锁定")) {
                CustomDialog dialog = new CustomDialog(fragment.context);
                dialog.rightText = "重置密码";
                dialog.message = message;
                dialog.rightClickListener = new DialogConfirmListener(fragment, dialog);
                dialog.show();
                return;
            }
            if (message.contains("密码错误")) {
                CustomDialog dialog = new CustomDialog(fragment.context);
                dialog.rightText = "忘记密码";
                dialog.leftText = "重试";
                dialog.message = message;
                dialog.rightClickListener = new DialogConfirmListener(fragment, dialog);
                dialog.leftClickListener = new DialogCancelListener(fragment, dialog);
                dialog.show();
                return;
            }
            OneButtonDialog tipDialog = new OneButtonDialog(fragment.context);
            tipDialog.textContent = message;
            tipDialog.show();
        }
    }

    static void openPasswordPage(WithdrawDepositFragment fragment, String amount) {
        fragment.startPasswordActivity(amount);
    }

    static void sendResultMessage(WithdrawDepositFragment fragment, String obj) {
        Message message = Message.obtain();
        // Code 2002 carries the result text in obj, so WithdrawHandler handles it on the fragment
        // handler's looper.
        message.what = 2002;
        message.obj = obj;
        fragment.handler.sendMessage(message);
    }

    static void submitWithdraw(WithdrawDepositFragment fragment) {
        View view = fragment.amountInput;
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        String amount = fragment.amountInput.getText().toString();
        boolean valid;
        // Empty input fails without a toast, while a non-positive amount or one above
        // accountBalance shows a toast. For example, a balance of "1,000.00" parses as 1000, so
        // 1200 is rejected.
        if (amount.isEmpty()) {
            valid = false;
        } else if (Float.parseFloat(amount) <= 0.0F) {
            fragment.showToast("请输入正确的提现金额");
            valid = false;
        } else {
            String balance = fragment.accountBalance.replace(",", "");
            if (Float.parseFloat(amount) > Float.parseFloat(balance)) {
                fragment.showToast("提现金额超出可用限额");
                valid = false;
            } else {
                valid = true;
            }
        }
        if (valid) {
            String input = fragment.amountInput.getText().toString();
            String money = new DecimalFormat("##0.00").format(Float.parseFloat(input));
            // 超出实时到账余额时先提示用户确认
            if (Float.parseFloat(input) > fragment.realTimeBalance) {
                // Day limit shown in the dialog: an empty dayBigamtLimit means 50000. A limit
                // above 1000 is truncated to an int and grouped, so 50000 shows "50,000", while
                // 800 shows "800".
                float limit = !TextUtils.isEmpty(fragment.depositAccount.dayBigamtLimit)
                        ? Float.parseFloat(fragment.depositAccount.dayBigamtLimit) : 50000.0F;
                CustomDialog dialog = new CustomDialog(fragment.context);
                dialog.message = fragment.context.getString(R.string.real_time_arrival,
                        limit > 1000.0F ? new DecimalFormat(",##0").format((int) limit) : "" + (int) limit);
                dialog.rightText = "继续提现";
                dialog.leftText = "重新输入";
                dialog.rightClickListener = new DialogActionListener(fragment, dialog, money);
                dialog.show();
                return;
            }
            // An amount within realTimeBalance opens the password screen directly.
            fragment.startPasswordActivity(money);
        }
    }
}
