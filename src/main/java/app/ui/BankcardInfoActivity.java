/*
 * Shows one bound bank card and lets the user unbind it. onCreate needs a logged-in session and a
 * BankcardInfoBean extra, paints the card by bank code, masks the number and starts a channel
 * lookup that reports to bindCallback. The unbind path ends in onActivityResult: a password
 * returned for request code 100 is sent with the card's deposit account and bankcardDetail's
 * channel number, and the result goes to pwdCallback. The static helpers take the activity
 * explicitly and cover the dialogs, toasts, limit texts and handler messages used along the way.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;

import java.util.TreeMap;

public class BankcardInfoActivity extends BaseFragmentActivity {
    /**
     * Receives the what-6002 messages posted by sendErrorMessage and by onActivityResult when no
     * card detail is loaded.
     */
    final ActivityMessageHandler handler = new ActivityMessageHandler(this);
    /**
     * Handed to ChannelConfigLoader in onCreate, so it receives the result of the channel lookup
     * for this card.
     */
    private final ChannelConfigCallback bindCallback = new ChannelConfigCallback(this);
    TextView dayLimitText;
    /**
     * Supplies the channel number for the unbind request and the two limit texts; while it is
     * null, showLimits does nothing and a returned password is not sent.
     */
    BankLimitInfo bankcardDetail;
    private View cardView;
    private ImageView cardMarkImage;
    private TextView cardNameText;
    TextView oneTimeLimitText;
    /**
     * Built on first use in onActivityResult and reused for later unbind attempts.
     */
    LoadingDialog loadingDialog;
    /**
     * Receives the response of the unbind request built in onActivityResult.
     */
    private final UnbindResultCallback pwdCallback = new UnbindResultCallback(this);
    private TextView cardTypeText;
    private ImageView cardBgImage;
    private TextView cardNumText;
    /**
     * Read from the launching intent; its bankCode, bankName, bankAccount and depositAccount drive
     * the display and the unbind request.
     */
    BankcardInfoBean bankcardInfo;
    ExitDialog unbindDialog;

    /**
     * Creates the confirmation dialog only on the first call and reuses it afterwards, so the text
     * and the UnbindConfirmClickListener are set once.
     */
    static void showUnbindDialog(BankcardInfoActivity activity) {
        if (activity.unbindDialog == null) {
            activity.unbindDialog = new ExitDialog(activity);
            activity.unbindDialog.exitText = activity.getString(R.string.unbind_bankcard);
            activity.unbindDialog.exitListener = new UnbindConfirmClickListener(activity);
        }
        activity.unbindDialog.show();
    }

    /**
     * Null or empty messages show nothing; the toast uses the application context and is centred
     * on screen.
     */
    static void showToast(BankcardInfoActivity activity, String s) {
        if (!TextUtils.isEmpty(s)) {
            Toast toast = Toast.makeText(activity.getApplicationContext(), s, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Copies the single-transaction and daily limits from bankcardDetail into their text views,
     * and skips the update when no detail is loaded yet.
     */
    static void showLimits(BankcardInfoActivity activity) {
        if (activity.bankcardDetail != null) {
            activity.oneTimeLimitText.setText(activity.bankcardDetail.maxOneTimeIn);
            activity.dayLimitText.setText(activity.bankcardDetail.maxOneDayIn);
        }
    }

    /**
     * Null or empty messages are ignored. Depending on what the message contains, it appears in a
     * CustomDialog with only a dismiss button, in a CustomDialog with dismiss plus a retry button
     * wired to UnbindRetryClickListener, or otherwise in a plain OneButtonDialog.
     */
    static void showUnbindError(BankcardInfoActivity activity, String s) {
        if (!TextUtils.isEmpty(s)) {
            if (s.contains("") || s.contains("")) {
                CustomDialog dialog = new CustomDialog(activity);
                dialog.rightText = "";
                dialog.message = s;
                dialog.rightClickListener = new DismissDialogOnClickListener(activity, dialog);
                dialog.show();
                return;
            }
            if (s.contains("")) {
                CustomDialog dialog = new CustomDialog(activity);
                dialog.rightText = "";
                dialog.leftText = "";
                dialog.message = s;
                dialog.rightClickListener = new DismissDialogOnClickListener(activity, dialog);
                dialog.leftClickListener = new UnbindRetryClickListener(activity, dialog);
                dialog.show();
                return;
            }
            OneButtonDialog dialog = new OneButtonDialog(activity);
            dialog.textContent = s;
            dialog.show();
        }
    }

    /**
     * Request code 100 is the one onActivityResult checks, and the result must carry the entered
     * password under "password_value".
     */
    static void openPasswordInput(BankcardInfoActivity activity) {
        Intent intent = new Intent(activity, PasswordInputActivity.class);
        intent.putExtra("password_title", "");
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Message.obtain takes a pooled Message; the text travels in obj under the same what code,
     * 6002, that onActivityResult uses.
     */
    static void sendErrorMessage(BankcardInfoActivity activity, String obj) {
        Message message = Message.obtain();
        message.what = 6002;
        message.obj = obj;
        activity.handler.sendMessage(message);
    }

    /**
     * Starts ResetPayPasswordActivity without expecting a result.
     */
    static void openFollowUpActivity(BankcardInfoActivity activity) {
        activity.startActivity(new Intent(activity, ResetPayPasswordActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed password entry continues the unbind; a cancelled or unrelated result
        // does nothing further here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String stringExtra = data.getStringExtra("password_value");
            if (this.bankcardDetail == null) {
                Message obtain = Message.obtain();
                obtain.what = 6002;
                obtain.obj = "";
                this.handler.sendMessage(obtain);
                return;
            }
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, "");
            }
            this.loadingDialog.show();
            // The request keeps the deposit account, channel number and password, and the
            // parameter map is filled from those same request fields so the two stay in sync;
            // TreeMap keeps the keys in sorted order.
            UnbindBankcardRequest request = new UnbindBankcardRequest(this, this.bankcardInfo.depositAccount, this.bankcardDetail.channelNo, stringExtra, this.pwdCallback);
            TreeMap map = new TreeMap<>();
            map.put("depositaccount", request.text);
            map.put("channelno", request.detail);
            map.put("password", request.extra);
            request.request("kingdom.kfat.set_bex_bankaccount_unbind_zy", "", map);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bankcard_info);
        // Without a session the activity closes before any extra or view is touched.
        if (AccountManager.getInstance().session == null) {
            finish();
            return;
        }
        // A missing bankcardInfo extra leaves this null, and the bankCode comparison below then
        // throws, so callers must always pass it.
        this.bankcardInfo = (BankcardInfoBean) getIntent().getSerializableExtra("bankcardInfo");
        ((ImageView) findViewById(R.id.backImage)).setOnClickListener(new BankcardInfoBackClickListener(this));
        ((ImageView) findViewById(R.id.unbind)).setOnClickListener(new BankcardUnbindClickListener(this));
        this.cardView = findViewById(R.id.bank_card_view);
        this.cardMarkImage = (ImageView) findViewById(R.id.bank_card_mark);
        this.cardNameText = (TextView) findViewById(R.id.bank_card_name);
        this.cardTypeText = (TextView) findViewById(R.id.bank_card_type);
        this.cardNumText = (TextView) findViewById(R.id.bank_card_num);
        this.cardBgImage = (ImageView) findViewById(R.id.bank_card_bg);
        this.oneTimeLimitText = (TextView) findViewById(R.id.one_time_limit);
        this.dayLimitText = (TextView) findViewById(R.id.one_day_limit);
        BankcardInfoBean bean = this.bankcardInfo;
        View cardBackground = this.cardView;
        ImageView markImage = this.cardMarkImage;
        ImageView bgImage = this.cardBgImage;
        // the bank code selects the card colours and logos
        if (bean.bankCode.equals("0308")) {
            cardBackground.setBackgroundResource(R.drawable.red_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_zs);
            bgImage.setImageResource(R.drawable.bank_zs_bg);
        } else if (bean.bankCode.equals("0310")) {
            cardBackground.setBackgroundResource(R.drawable.red_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_pf);
            bgImage.setImageResource(R.drawable.bank_pf_bg);
        } else if (bean.bankCode.equals("0403")) {
            cardBackground.setBackgroundResource(R.drawable.green1_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_yz);
            bgImage.setImageResource(R.drawable.bank_yz_bg);
        } else if (bean.bankCode.equals("0102")) {
            cardBackground.setBackgroundResource(R.drawable.red_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_gs);
            bgImage.setImageResource(R.drawable.bank_gs_bg);
        } else if (bean.bankCode.equals("0103")) {
            cardBackground.setBackgroundResource(R.drawable.green_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_ny);
            bgImage.setImageResource(R.drawable.bank_ny_bg);
        } else if (bean.bankCode.equals("0104")) {
            cardBackground.setBackgroundResource(R.drawable.red_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_zg);
            bgImage.setImageResource(R.drawable.bank_zg_bg);
        } else if (bean.bankCode.equals("0105")) {
            cardBackground.setBackgroundResource(R.drawable.blue_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_js);
            bgImage.setImageResource(R.drawable.bank_js_bg);
        } else if (bean.bankCode.equals("0301")) {
            cardBackground.setBackgroundResource(R.drawable.blue1_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_jt);
            bgImage.setImageResource(R.drawable.bank_jt_bg);
        } else if (bean.bankCode.equals("0302")) {
            cardBackground.setBackgroundResource(R.drawable.blue_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_zx);
            bgImage.setImageResource(R.drawable.bank_zx_bg);
        } else if (bean.bankCode.equals("0303")) {
            cardBackground.setBackgroundResource(R.drawable.purple_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_gd);
            bgImage.setImageResource(R.drawable.bank_gd_bg);
        } else if (bean.bankCode.equals("0304")) {
            cardBackground.setBackgroundResource(R.drawable.red_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_hx);
            bgImage.setImageResource(R.drawable.bank_hx_bg);
        } else if (bean.bankCode.equals("0305")) {
            cardBackground.setBackgroundResource(R.drawable.blue_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_ms);
            bgImage.setImageResource(R.drawable.bank_ms_bg);
        } else if (bean.bankCode.equals("0306")) {
            cardBackground.setBackgroundResource(R.drawable.red_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_gf);
            bgImage.setImageResource(R.drawable.bank_gf_bg);
        } else if (bean.bankCode.equals("0307")) {
            cardBackground.setBackgroundResource(R.drawable.ping_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_pa);
            bgImage.setImageResource(R.drawable.bank_pa_bg);
        } else if (bean.bankCode.equals("0309")) {
            cardBackground.setBackgroundResource(R.drawable.blue1_bankcard_bg);
            markImage.setImageResource(R.drawable.bank_xy);
            bgImage.setImageResource(R.drawable.bank_xy_bg);
        }
        // Bank codes not listed above keep the background and images defined in the layout.
        this.cardNameText.setText(this.bankcardInfo.bankName);
        this.cardTypeText.setText("");
        // The card number is shown only in its masked form, never raw.
        this.cardNumText.setText(CardNumberMasker.mask(this.bankcardInfo.bankAccount));
        // Starts the channel lookup for this card; its result goes to bindCallback.
        new ChannelConfigLoader(this, this.bankcardInfo.bankName, this.bankcardInfo.bankCode, this.bindCallback).getInstallId();
    }
}
