/*
 * Shows the bank card just bound, looked up by the account number passed in through the fragment
 * arguments. onCreate reads that account, and onCreateView binds the views, shows a loading dialog
 * and starts the account request with resultCallback. If the session has no token, it also sends a
 * customer-info request through netCallback. The static helpers take the fragment as a parameter
 * and work on its package-visible fields. showBankcard needs the views bound by onCreateView and a
 * non-empty bankcards list, so it can only run after both are in place.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public final class AddBankcardSuccessFragment extends BaseFragment {
    TextView userNameText;

    TextView bankCardText;

    TextView bankCardType;

    ImageView bankCardMark;

    TextView bankCardName;

    TextView bankCardNum;

    ImageView bankCardBg;
    View bankCardItem;
    private View bankCardView;

    /**
     * showBankcard reads only the first element, so this list must be non-null and non-empty
     * before that call.
     */
    ArrayList<BankcardInfoBean> bankcards;
    /**
     * Created only once per fragment instance, so if the view is rebuilt the same dialog is shown
     * again rather than a new one.
     */
    LoadingDialog loadingDialog;
    private String bankAccount;  // 银行卡账号

    /**
     * The account is stored under "bank_account", the same key onCreate reads back.
     */
    public static AddBankcardSuccessFragment newInstance(String bankAccount) {
        AddBankcardSuccessFragment fragment = new AddBankcardSuccessFragment();
        Bundle args = new Bundle();
        args.putString("bank_account", bankAccount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so the account has to
     * travel in the arguments Bundle rather than through a constructor parameter.
     */
    public AddBankcardSuccessFragment() {
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, bankAccount stays null and is still handed to the request in
        // loadBankcard.
        if (getArguments() != null) {
            bankAccount = getArguments().getString("bank_account");
        }
    }

    /**
     * Assigned in onCreateView, and its session token decides whether customer info is fetched.
     */
    AccountManager userManager;

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bankcard_success, container, false);
        this.userManager = AccountManager.getInstance();
        Button sureButton = (Button)view.findViewById(R.id.sure_button);
        sureButton.setOnClickListener(new SureClickListener(this));
        bankCardView = view.findViewById(R.id.bank_card_view);
        bankCardMark = (ImageView) view.findViewById(R.id.bank_card_mark);
        bankCardName = (TextView) view.findViewById(R.id.bank_card_name);
        bankCardType = (TextView) view.findViewById(R.id.bank_card_type);
        bankCardNum = (TextView) view.findViewById(R.id.bank_card_num);
        bankCardBg = (ImageView) view.findViewById(R.id.bank_card_bg);
        bankCardItem = view.findViewById(R.id.bank_card_item);
        userNameText = (TextView) view.findViewById(R.id.user_name_text);
        bankCardText = (TextView) view.findViewById(R.id.bank_card_text);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, "");
        }
        // The dialog is shown before the request starts, and nothing in this class dismisses it.
        loadingDialog.show();
        loadBankcard();

        // The account request runs in every case; this second request runs only when the token is
        // null or empty.
        if (TextUtils.isEmpty(userManager.session.token)) {
            CustomerInfoTask cifInfoTask = new CustomerInfoTask(context, netCallback);
            cifInfoTask.request("kingdom.kfat.get_cif_full_info", "", new TreeMap());
        }
        return view;
    }

    /**
     * Built together with the fragment, so it already exists when onCreateView calls loadBankcard.
     */
    private final AddBankcardListCallback resultCallback = new AddBankcardListCallback(this);

    /**
     * Each call builds a new request bound to resultCallback and loads it for the stored account
     * number.
     */
    private void loadBankcard() {
        AccountInfoRequest cifInfoLoader = new AccountInfoRequest(context, resultCallback);
        cifInfoLoader.bankAccount = bankAccount;
        cifInfoLoader.load();
    }

    private final GmsResultCallback netCallback = new GmsResultCallback(this);

    /**
     * Receives the messages that postMessage builds.
     */
    final AddBankcardSuccessHandler messageHandler = new AddBankcardSuccessHandler(this);

    /**
     * Null or empty text shows nothing; the toast uses the application context and is centred on
     * screen.
     */
    static void showToast(AddBankcardSuccessFragment fragment, String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast toast = Toast.makeText(fragment.context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Message.obtain takes a message from the system pool; what is 3000 and obj carries the text
     * to the handler.
     */
    static void postMessage(AddBankcardSuccessFragment fragment, String obj) {
        Message message = Message.obtain();
        message.what = 3000;
        message.obj = obj;
        fragment.messageHandler.sendMessage(message);
    }

    // Styles the card view after the bank code of the first bound card
    static void showBankcard(AddBankcardSuccessFragment fragment) {
        // An empty list throws IndexOutOfBoundsException here.
        BankcardInfoBean bean = fragment.bankcards.get(0);
        String cardNumber = bean.bankAccount;
        // A null bankCode throws NullPointerException here. A code with no matching branch leaves
        // the previous background, mark and image in place; for example "0308" gives the red
        // background with the bank_zs images.
        if (bean.bankCode.equals("0308")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.red_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_zs);
            fragment.bankCardBg.setImageResource(R.drawable.bank_zs_bg);
        } else if (bean.bankCode.equals("0310")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.red_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_pf);
            fragment.bankCardBg.setImageResource(R.drawable.bank_pf_bg);
        } else if (bean.bankCode.equals("0403")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.green1_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_yz);
            fragment.bankCardBg.setImageResource(R.drawable.bank_yz_bg);
        } else if (bean.bankCode.equals("0102")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.red_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_gs);
            fragment.bankCardBg.setImageResource(R.drawable.bank_gs_bg);
        } else if (bean.bankCode.equals("0103")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.green_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_ny);
            fragment.bankCardBg.setImageResource(R.drawable.bank_ny_bg);
        } else if (bean.bankCode.equals("0104")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.red_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_zg);
            fragment.bankCardBg.setImageResource(R.drawable.bank_zg_bg);
        } else if (bean.bankCode.equals("0105")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.blue_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_js);
            fragment.bankCardBg.setImageResource(R.drawable.bank_js_bg);
        } else if (bean.bankCode.equals("0301")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.blue1_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_jt);
            fragment.bankCardBg.setImageResource(R.drawable.bank_jt_bg);
        } else if (bean.bankCode.equals("0302")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.blue_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_zx);
            fragment.bankCardBg.setImageResource(R.drawable.bank_zx_bg);
        } else if (bean.bankCode.equals("0303")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.purple_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_gd);
            fragment.bankCardBg.setImageResource(R.drawable.bank_gd_bg);
        } else if (bean.bankCode.equals("0304")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.red_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_hx);
            fragment.bankCardBg.setImageResource(R.drawable.bank_hx_bg);
        } else if (bean.bankCode.equals("0305")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.blue_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_ms);
            fragment.bankCardBg.setImageResource(R.drawable.bank_ms_bg);
        } else if (bean.bankCode.equals("0306")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.red_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_gf);
            fragment.bankCardBg.setImageResource(R.drawable.bank_gf_bg);
        } else if (bean.bankCode.equals("0307")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.ping_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_pa);
            fragment.bankCardBg.setImageResource(R.drawable.bank_pa_bg);
        } else if (bean.bankCode.equals("0309")) {
            fragment.bankCardItem.setBackgroundResource(R.drawable.blue1_bankcard_bg);
            fragment.bankCardMark.setImageResource(R.drawable.bank_xy);
            fragment.bankCardBg.setImageResource(R.drawable.bank_xy_bg);
        }
        // The name and holder are set whether or not a bank code matched.
        fragment.bankCardName.setText(bean.bankName);
        fragment.bankCardType.setText("");
        fragment.userNameText.setText(bean.custName);
        // A null or empty number leaves both the masked number and the short label unchanged.
        if (!TextUtils.isEmpty(cardNumber)) {
            fragment.bankCardNum.setText(CardNumberMasker.mask(cardNumber));
            // Takes the last four characters, so a number shorter than four throws
            // StringIndexOutOfBoundsException; for "12345678" this gives "5678" and a label of
            // bankName + "(5678)".
            String lastDigits = cardNumber.substring(cardNumber.length() - 4);
            fragment.bankCardText.setText(bean.bankName + "(" + lastDigits + ")");
        }
    }

    /**
     * Sends a Umeng "bind_bankcard" event with a one-entry map {key: value}; a null or empty value
     * sends nothing.
     */
    static void reportBindEvent(AddBankcardSuccessFragment fragment, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            HashMap<String, String> map = new HashMap<>();
            map.put(key, value);
            MobclickAgent.onEvent(fragment.context, "bind_bankcard", map);
        }
    }

    @Override
    public final String getPageName() {
        // A fixed string, not derived from the class object.
        return "com.selrania.zhaozhaolicai.fragment.AddBankcardSuccessFragment";
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
