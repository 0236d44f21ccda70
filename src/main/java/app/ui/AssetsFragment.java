/*
 * Shows the user's asset summary (total assets, total yield, last yield and balance) in a list
 * header, and offers static helpers that open the recharge, withdraw, trade record, user center
 * and bank card pages. The figures come from the shared AccountManager profile. A preference read
 * through AccountHelper decides whether they are shown or masked with asterisks, and
 * toggleAssetsVisibility and refreshAssets keep that preference and the switch icon in step.
 * Network replies arrive through callback objects built with this fragment, and the static helpers
 * let those callbacks and the listeners act on its fields. Category requests are guarded by the
 * categoryRequested flag, which clearCategoryRequested resets.
 */
package app.ui;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.DepositAccountBean;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

import java.util.ArrayList;
import java.util.TreeMap;

public final class AssetsFragment extends BaseFragment {

    /** The switch. */
    ImageButton switchButton;

    @Override
    public final String getPageName() {
        return "";
    }

    /** Deposit account. */
    DepositAccountBean depositAccount;

    /**
     * Shared singleton set in onCreateView; its profile holds the asset summary and its session
     * the logged-in customer, and either may be null.
     */
    public AccountManager accountManager;

    /**
     * Pull-to-refresh container; only pull-down is enabled, and AssetsPtrHandler handles it.
     */
    PullRefreshListView refreshView;

    /** The adapter. */
    FinancialAdapter assetsAdapter;

    /** Total assets. */
    TextView assetsNumView;

    /** Total profit. */
    TextView totalYieldView;

    /** Last profit. */
    TextView lastYieldView;

    /** Listview. */
    private ListView listView;

    /** Balance. */
    TextView accountBalanceView;

    /**
     * Backing list for the adapter, filled with two entries in onCreateView.
     */
    private ArrayList<String> placeholderItems;

    /** Set by a pull-down refresh. */
    boolean pullRefreshing = false;

    /** Loading box. */
    LoadingDialog loadingDialog;

    /** Handler. */
    final ActionHandler messageHandler = new ActionHandler(this);

    BankLimitInfo bindingHelper;

    /** Callback of the deposit account request. */
    final DepositAccountCallback responseCallback = new DepositAccountCallback(this);

    /** Guards against repeated category requests. */
    boolean categoryRequested = false;

    /**
     * Receives the replies to the category requests sent by onResume and requestCategories.
     */
    private final CategoryCallback categoryCallback = new CategoryCallback(this);

    private final CallbackAdapter dataCallback = new CallbackAdapter(this);

    String pendingTip;

    /** User icon. */
    private ImageView userIconView;

    /** Red dot. */
    private TextView unreadMarkView;

    /** Callback of the bank limit request. */
    final OperationCallback balanceCallback = new OperationCallback(this);

    /** Shows the loading box and requests the deposit account. */
    static void requestDepositAccount(final AssetsFragment fragment) {
        // The dialog is created on the first call and reused on later ones.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new LoadingDialog(fragment.context, "");
        }
        fragment.loadingDialog.show();
        // The reply goes to responseCallback; the empty map means no extra parameters are sent.
        new DepositAccountRequest(fragment.context, fragment.responseCallback).request("kingdom.kfat.get_cust_deposit_account", "", new TreeMap<String, String>());
    }

    static void openTradeRecord(final AssetsFragment fragment) {
        fragment.startActivity(new Intent(fragment.context, TradeRecordActivity.class));
    }

    static void openUserCenter(final AssetsFragment fragment) {
        fragment.startActivity(new Intent(fragment.context, HomeActivity.class));
    }

    /** Shows or hides the asset figures and stores the choice. */
    static void toggleAssetsVisibility(final AssetsFragment fragment) {
        final AccountHelper preferences = AccountHelper.getInstance(fragment.context);
        // A true asset state means the figures are currently shown, so this branch masks them and
        // stores false.
        if (preferences.isAssetState()) {
            fragment.assetsNumView.setText("****");
            fragment.switchButton.setImageResource(R.drawable.hide_switch_gray);
            fragment.totalYieldView.setText("****");
            fragment.lastYieldView.setText("****");
            fragment.accountBalanceView.setText("****");
            fragment.accountBalanceView.setTextColor(0xFF666666);
            preferences.setAssetState(false);
        } else {
            // With no profile loaded, nothing is shown and the preference stays false, so the next
            // tap tries again.
            final AssetSummary summary = fragment.accountManager.profile;
            if (summary != null) {
                fragment.assetsNumView.setText(summary.totalAssets);
                fragment.totalYieldView.setText(summary.totalYield);
                fragment.lastYieldView.setText(summary.lastYield);
                fragment.accountBalanceView.setText(summary.balance);
                fragment.accountBalanceView.setTextColor(0xFF3A5BA8);
                fragment.switchButton.setImageResource(R.drawable.show_switch_gray);
                preferences.setAssetState(true);
            }
        }
        // The list rows are redrawn after either branch, even when nothing changed.
        fragment.assetsAdapter.notifyDataSetChanged();
    }

    /** Posts a tip to the handler. */
    static void sendTipMessage(final AssetsFragment fragment, final String tip) {
        final Message message = Message.obtain();
        // This is the same what code that openWithdraw uses for its tip.
        message.what = 3003;
        message.obj = tip;
        fragment.messageHandler.sendMessage(message);
    }

    static void openAccountOpening(final AssetsFragment fragment) {
        fragment.startActivity(new Intent(fragment.context, AddBankCardActivity.class));
    }

    static void openBindBankCard(final AssetsFragment fragment) {
        fragment.startActivity(new Intent(fragment.context, AddBankCardActivity.class));
    }

    static void dismissLoadingDialog(final AssetsFragment fragment) {
        // Does nothing if the dialog was never created or is already hidden.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }

    static void showUnbindBankDialog(final AssetsFragment fragment) {
        final CustomDialog dialog = new CustomDialog(fragment.context);
        dialog.message = fragment.getString(R.string.unbind_bank_operation_tip);
        // The right button is handled by AssetsBindCardClickListener, which receives both the
        // fragment and the dialog.
        dialog.rightClickListener = new AssetsBindCardClickListener(fragment, dialog);
        dialog.show();
    }

    /** Opens the withdraw page, or asks for a refresh when no assets are loaded. */
    static void openWithdraw(final AssetsFragment fragment, final DepositAccountBean bean) {
        final AssetSummary summary = fragment.accountManager.profile;
        // Without a profile there is no balance to pass on, so a tip goes through the handler
        // instead of opening the page.
        if (summary == null) {
            final Message message = Message.obtain();
            message.what = 3003;
            message.obj = "\u60a8\u672a\u83b7\u53d6\u5230\u8d44\u4ea7\u6570\u636e\uff0c\u8bf7\u4e0b\u62c9\u5237\u65b0";
            fragment.messageHandler.sendMessage(message);
            return;
        }
        final Intent intent = new Intent(fragment.context, WithdrawDepositActivity.class);
        // The account comes from the caller, while openRecharge passes the fragment's
        // depositAccount field.
        intent.putExtra("deposit_account", bean);
        intent.putExtra("account_balance", summary.balance);
        // Request code 0 is shared with openRecharge; onActivityResult only defers to the
        // superclass.
        fragment.startActivityForResult(intent, 0);
    }

    static void showToast(final AssetsFragment fragment, final String text) {
        // TextUtils.isEmpty is true for null as well as for empty text, so neither shows a toast.
        if (!TextUtils.isEmpty(text)) {
            final Toast toast = Toast.makeText(fragment.context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    static void openRecharge(final AssetsFragment fragment, final String rechargeLimit, final String onedayRechargeLimit) {
        final Intent intent = new Intent(fragment.context, RechargeActivity.class);
        // Passes the depositAccount field as it stands, which is null until something assigns it.
        intent.putExtra("deposit_account", fragment.depositAccount);
        intent.putExtra("recharge_limit", rechargeLimit);
        intent.putExtra("oneday_recharge_limit", onedayRechargeLimit);
        fragment.startActivityForResult(intent, 0);
    }

    static void requestBankLimit(final AssetsFragment fragment) {
        // Reads depositAccount's fields, so that field must be set before this call; the result
        // goes to balanceCallback.
        new ChannelConfigLoader(fragment.context, fragment.depositAccount.bankName, fragment.depositAccount.bankCode, fragment.balanceCallback).getInstallId();
    }

    /**
     * Resets the guard so that requestCategories and onResume can send again; the method always
     * returns false.
     */
    static boolean clearCategoryRequested(final AssetsFragment fragment) {
        fragment.categoryRequested = false;
        return false;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_assets, container, false);
        this.accountManager = AccountManager.getInstance();
        this.unreadMarkView = (TextView) view.findViewById(R.id.unread_mark);
        this.refreshView = (PullRefreshListView) view.findViewById(R.id.refresh_view);
        // Pull-up loading is switched off, which matches the empty onLoadMore in AssetsPtrHandler.
        this.refreshView.setPullUpEnable(false);
        this.refreshView.setPullDownEnable(true);
        this.refreshView.setLastUpdateTimeRelateObject(this);
        this.refreshView.setPtrHandler(new AssetsPtrHandler(this));
        // The header is inflated without a parent and added to the list below. The figure views,
        // switch and header buttons are in it, while the trade record button and user icon are in
        // the main layout.
        final View headerView = inflater.inflate(R.layout.fragment_assets_header, null);
        this.switchButton = (ImageButton) headerView.findViewById(R.id.switch_bnt);
        this.switchButton.setOnClickListener(new SwitchClickListener(this));
        final Button tradeRecordButton = (Button) view.findViewById(R.id.trade_record);
        tradeRecordButton.setOnClickListener(new DetailRefreshClickListener(this));
        final Typeface typeface = Typeface.DEFAULT;
        this.assetsNumView = (TextView) headerView.findViewById(R.id.assets_num);
        this.assetsNumView.setTypeface(typeface);
        this.listView = (ListView) view.findViewById(R.id.list_view);
        this.listView.addHeaderView(headerView);
        this.totalYieldView = (TextView) headerView.findViewById(R.id.total_yield_num);
        this.totalYieldView.setTypeface(typeface);
        this.lastYieldView = (TextView) headerView.findViewById(R.id.last_yield_num);
        this.lastYieldView.setTypeface(typeface);
        this.accountBalanceView = (TextView) headerView.findViewById(R.id.account_balance);
        this.placeholderItems = new ArrayList<String>();
        // Two entries give the adapter a two-item list; the asset data reaches it through its
        // summary field instead.
        this.placeholderItems.add("");
        this.placeholderItems.add("");
        this.assetsAdapter = new FinancialAdapter(getActivity(), this.placeholderItems);
        this.listView.setAdapter(this.assetsAdapter);

        final Button withdrawButton = (Button) headerView.findViewById(R.id.carry_out);
        withdrawButton.setOnClickListener(new WithdrawClickListener(this));

        final Button rechargeButton = (Button) headerView.findViewById(R.id.recharge);
        rechargeButton.setOnClickListener(new RechargeClickListener(this));

        this.userIconView = (ImageView) view.findViewById(R.id.ic_user);
        this.userIconView.setOnClickListener(new AssetsUserIconClickListener(this));

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        final CustomerInfoBean sessionBean = this.accountManager.session;
        // No session gives the ic_user drawable, and a session without an image URL gives the
        // default user icon; otherwise Universal Image Loader loads the URL into the view
        // asynchronously.
        if (sessionBean != null) {
            final String iconUrl = sessionBean.headImgUrl;
            if (TextUtils.isEmpty(iconUrl)) {
                this.userIconView.setImageResource(R.drawable.user_icon_default);
            } else {
                final ImageLoader loader = ImageLoader.getInstance();
                loader.displayImage(iconUrl, new ImageViewAware(this.userIconView), null, null);
            }
        } else {
            this.userIconView.setImageResource(R.drawable.ic_user);
        }

        // This is the same guarded request as requestCategories, but it is sent only once a
        // session exists; the flag keeps each later resume from sending it again.
        if (this.accountManager.session != null && !this.categoryRequested) {
            this.categoryRequested = true;
            final CategoryRequest request = new CategoryRequest(this.context, this.categoryCallback);
            request.request("kingdom.kfat.get_fms_interest_commdity_category_cmb", "", new TreeMap<String, String>());
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void requestCategories() {
        // While the flag is set, no request is sent, so a pull-down during that time sends
        // nothing.
        if (this.categoryRequested) {
            return;
        }
        this.categoryRequested = true;

        final CategoryRequest request = new CategoryRequest(this.context, this.categoryCallback);
        request.request("kingdom.kfat.get_fms_interest_commdity_category_cmb", "", new TreeMap<String, String>());
    }

    public final void refreshAssets() {
        final AssetSummary profile = this.accountManager.profile;
        // True means the figures are visible, the same meaning that toggleAssetsVisibility uses.
        final boolean gray = AccountHelper.getInstance(this.context).isAssetState();
        if (gray) {
            // If the state is visible but no profile is loaded, the views keep their current text.
            if (profile != null) {
                this.assetsNumView.setText(profile.totalAssets);
                this.totalYieldView.setText(profile.totalYield);
                this.lastYieldView.setText(profile.lastYield);
                this.accountBalanceView.setText(profile.balance);
                this.switchButton.setImageResource(R.drawable.show_switch_gray);
                this.accountBalanceView.setTextColor(0xFF3A5BA8);
            }
        } else {
            this.assetsNumView.setText("****");
            this.switchButton.setImageResource(R.drawable.hide_switch_gray);
            this.totalYieldView.setText("****");
            this.lastYieldView.setText("****");
            this.accountBalanceView.setText("****");
            this.accountBalanceView.setTextColor(0xFF666666);
        }
        // The adapter's summary is only replaced with a non-null profile; clearAssets is the
        // method that sets it back to null.
        if (profile != null) {
            this.assetsAdapter.summary = profile;
            this.assetsAdapter.notifyDataSetChanged();
        }
    }

    public final void clearAssets() {
        // Uses dashes, unlike the asterisks used when the figures are masked.
        this.assetsNumView.setText("--.--");
        this.totalYieldView.setText("--.--");
        this.lastYieldView.setText("--.--");
        this.accountBalanceView.setText("--.--");
        this.assetsAdapter.summary = null;
        this.assetsAdapter.notifyDataSetChanged();
    }

    public final void updateUnreadMark() {
        // 0 and 8 are View.VISIBLE and View.GONE, so the mark shows when either flag is set.
        if (this.accountManager.pendingSync || this.accountManager.checked) {
            this.unreadMarkView.setVisibility(0);
        } else {
            this.unreadMarkView.setVisibility(8);
        }
    }

}
