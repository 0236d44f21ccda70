/*
 * Shows the user's red packets or coupons in a list that loads more on pull-up. onResume starts
 * the first load, and loadRedPackets or loadCoupons send the current page and page size with
 * requestCallback as receiver. The static helpers below take the fragment as their argument and
 * update its views, so they must run on the main thread. Red packets can also be drawn:
 * drawRedPacket keeps the award, shows the loading dialog and sends the draw request, whose reply
 * goes to dataCallback.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.AwardBean;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Paged list of red packets (type 1001) or coupons (any other type). The page advances only after
 * a non-empty result is shown.
 */
public final class PrivilegeFragment extends BaseFragment {

	PullRefreshListView refreshView;
	PrivilegeAdapter adapter;
	LoadingDialog loadingDialog;
	AccountManager sessionManager;
	int pageSize, page, privilegeType;
	/**
	 * markRefreshing sets this when a pull-up starts. finishRefresh resets the footer only while
	 * it is set, and then clears it.
	 */
	boolean pendingRefresh = false;
	ListView listView;
	/**
	 * Holds the award last passed to drawRedPacket.
	 */
	AwardBean item;
	/**
	 * The fetched page. onResume treats an empty list as nothing loaded yet.
	 */
	ArrayList<AwardBean> items;
	View emptyView, loadingView, otherStateFrame, netError;
	private TextView nothingTip;

	/**
	 * The type travels in the arguments, so it survives fragment recreation.
	 */
	public static PrivilegeFragment newInstance(int privilegeType) {
		PrivilegeFragment fragment = new PrivilegeFragment();
		Bundle args = new Bundle();
		args.putInt("privilege_type", privilegeType);
		fragment.setArguments(args);
		return fragment;
	}

	public PrivilegeFragment() {}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the type stays 0, which lists coupons.
		if (getArguments() != null) privilegeType = getArguments().getInt("privilege_type");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_privilege, container, false);
		sessionManager = AccountManager.getInstance();
		emptyView = rootView.findViewById(R.id.nothing);
		nothingTip = (TextView) rootView.findViewById(R.id.nothing_tip);
		// type 1001 lists red packets, any other type lists coupons
		if (1001 == privilegeType) nothingTip.setText("暂无红包哦");
		else nothingTip.setText("暂无抵扣券哦");
		loadingView = rootView.findViewById(R.id.loading_view);
		otherStateFrame = rootView.findViewById(R.id.other_state_frame);
		netError = rootView.findViewById(R.id.net_error);
		netError.setOnClickListener(new ActivityClickListener(this));
		listView = (ListView) rootView.findViewById(R.id.list_view);
		refreshView = (PullRefreshListView) rootView.findViewById(R.id.refresh_view);
		// Pull-down is disabled and pull-up is enabled, so the only gesture is the one at the
		// list's end, which TabStripListener handles.
		refreshView.setPullDownEnable(false);
		refreshView.setPullUpEnable(true);
		refreshView.setPtrHandler(new TabStripListener(this));
		final View header_footer_view = inflater.inflate(R.layout.blank_layout, null);
		// The footer gets a blank view of its own; a view can have one parent.
		listView.addFooterView(inflater.inflate(R.layout.blank_layout, null));
		// Header and footer are added before setAdapter, because older Android versions throw when
		// they are added afterwards.
		listView.addHeaderView(header_footer_view);
		this.adapter = new PrivilegeAdapter(this.context, privilegeType);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new PrivilegeItemClickListener(this));
		// Paging starts at page 1 with 10 items per page. Both values are sent as strings.
		this.pageSize = 10;
		this.page = 1;
		this.items = new ArrayList<AwardBean>();
		return rootView;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Loads only while nothing is shown yet. Returning to a filled list does not refetch or
		// reset the page.
		if ((this.items != null) && (this.items.size() <= 0)) {
			// Shows the loading state and hides any earlier net error before the request goes out.
			otherStateFrame.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.VISIBLE);
			netError.setVisibility(View.GONE);
			if (1001 == privilegeType) loadRedPackets();
			else loadCoupons();
			// Tracker key is "award_1" for red packets and "award_0" for coupons.
			if (1001 == privilegeType) 
			new AwardStatTracker(this.context, "award_" + "1").getHost();
			else new AwardStatTracker(this.context, "award_" + "0").getHost();
		}
	}

	@Override
	public final void onDetach() {
		super.onDetach();
	}

	/**
	 * Field initialisers run when the fragment object is built, so these callbacks and the handler
	 * already exist before onCreateView.
	 */
	final DataCallback dataCallback = new DataCallback(this);
	private final ListRequestCallback requestCallback = new ListRequestCallback(this);

	final PrivilegeHandler messageHandler = new PrivilegeHandler(this);

	final void loadRedPackets() {
		// page is read at call time, so a load after showItems asks for the next page. For
		// example, "2" is requested once the first page is shown.
		new RedPacketRequest(this.context, page + "", pageSize + "", "", requestCallback).sendRequest();
	}

	final void loadCoupons() {
		// Coupons take two empty-string arguments where red packets take one. Both send their
		// results to the same requestCallback.
		new VoucherRequest(this.context, page + "", pageSize + "", "", "", requestCallback).sendRequest();
	}

	/**
	 * Only the right button gets a listener here. The dialog itself is passed to
	 * GoBindCardClickListener along with the fragment.
	 */
	static void showBindCardDialog(PrivilegeFragment fragment) {
		CustomDialog dialog = new CustomDialog(fragment.context);
		dialog.message = "您还未绑卡，还不能领取红包";
		dialog.rightText = "去绑卡";
		dialog.rightClickListener = new GoBindCardClickListener(fragment, dialog);
		dialog.show();
	}

	/**
	 * Resends the request for the current page without changing what is visible, unlike retry,
	 * which shows the loading view first.
	 */
	static void reload(PrivilegeFragment fragment) {
		if (1001 == fragment.privilegeType) {
			fragment.loadRedPackets();
			return;
		}
		fragment.loadCoupons();
	}

	/**
	 * MainActivity receives the extra flag "product". The current activity is not finished.
	 */
	static void openProducts(PrivilegeFragment fragment) {
		Intent intent = new Intent(fragment.context, MainActivity.class);
		intent.putExtra("flag", "product");
		fragment.startActivity(intent);
	}

	/**
	 * Puts the loading view back and hides the error view before resending the request for the
	 * current page.
	 */
	static void retry(PrivilegeFragment fragment) {
		fragment.otherStateFrame.setVisibility(View.VISIBLE);
		fragment.loadingView.setVisibility(View.VISIBLE);
		fragment.netError.setVisibility(View.GONE);
		if (1001 == fragment.privilegeType) {
			fragment.loadRedPackets();
			return;
		}
		fragment.loadCoupons();
	}

	/**
	 * The award is kept in item for use once the draw response arrives. The loading dialog is
	 * created once and reused.
	 */
	static void drawRedPacket(PrivilegeFragment fragment, AwardBean award) {
		fragment.item = award;
		if (fragment.loadingDialog == null) {
			fragment.loadingDialog = new LoadingDialog(fragment.context, "正在加载...");
		}
		fragment.loadingDialog.show();
		// The award id goes into the request's constructor and is then read back from
		// request.awardId to fill the parameter map.
		SimpleRequest request = new SimpleRequest(fragment.context, award.awardId, fragment.dataCallback);
		TreeMap params = new TreeMap<>();
		// The request is sent with a TreeMap, so the parameters go out in key order.
		params.put("awardid", request.awardId);
		request.request("kingdom.kfat.set_app_drawRedPaper", "V1.0", params);
	}

	static void dismissLoading(PrivilegeFragment fragment) {
		// Checking isShowing lets this be called when no dialog was ever opened.
		if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
		}
	}

	static void showToast(PrivilegeFragment fragment, String text) {
		// Null or empty text shows no toast. The application context is used so the toast does not
		// hold the fragment's context.
		if (!TextUtils.isEmpty(text)) {
			Toast.makeText(fragment.context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Message.obtain reuses a pooled message instead of allocating one. obj is the String that was
	 * passed in.
	 */
	static void sendMessage(PrivilegeFragment fragment, String obj) {
		Message message = Message.obtain();
		// Code 5001 is the message type the handler sees.
		message.what = 5001;
		message.obj = obj;
		fragment.messageHandler.sendMessage(message);
	}

	/**
	 * Always returns true after flagging a pull-up load, so finishRefresh knows to close it.
	 */
	static boolean markRefreshing(PrivilegeFragment fragment) {
		fragment.pendingRefresh = true;
		return true;
	}

	/**
	 * With items, the adapter's data is replaced and page is incremented for the next request.
	 * With none, the empty view is shown and page is left unchanged.
	 */
	static void showItems(PrivilegeFragment fragment) {
		fragment.items.size();
		if (fragment.items.size() > 0) {
			fragment.emptyView.setVisibility(View.GONE);
			fragment.otherStateFrame.setVisibility(View.GONE);
			fragment.netError.setVisibility(View.GONE);
			PrivilegeAdapter privilegeAdapter = fragment.adapter;
			ArrayList<AwardBean> list = fragment.items;
			// The adapter's own list is cleared and refilled from items, so it shows only the
			// latest page. For example, page 1 with 10 items followed by page 2 with 3 leaves 3
			// rows.
			privilegeAdapter.items.clear();
			privilegeAdapter.items.addAll(list);
			privilegeAdapter.items.size();
			privilegeAdapter.notifyDataSetChanged();
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.refreshView.setVisibility(View.VISIBLE);
			fragment.page++;
			return;
		}
		// An empty result hides the list and shows the empty tip. This also happens when a later
		// page comes back empty, which hides the rows shown before.
		fragment.emptyView.setVisibility(View.VISIBLE);
		fragment.listView.setVisibility(View.GONE);
		fragment.refreshView.setVisibility(View.GONE);
		fragment.otherStateFrame.setVisibility(View.GONE);
		fragment.netError.setVisibility(View.GONE);
	}

	/**
	 * The amount fills the add_account_balance string resource, and the result is parsed as HTML.
	 */
	static void showBalanceDialog(PrivilegeFragment fragment, String amount) {
		OneButtonDialog dialog = new OneButtonDialog(fragment.context);
		dialog.spannedContent = Html.fromHtml(fragment.context.getResources()
				.getString(R.string.add_account_balance, amount));
		dialog.buttonLabel = "我知道了";
		dialog.show();
	}

	static void finishRefresh(PrivilegeFragment fragment) {
		// Only stops the loading indicator if a pull-up load was flagged, then clears the flag.
		if (fragment.pendingRefresh) {
			fragment.refreshView.resetFooter();
			fragment.pendingRefresh = false;
		}
	}

	static void openBindCardPage(PrivilegeFragment fragment) {
		fragment.startActivity(new Intent(fragment.context, AddBankCardActivity.class));
	}

	@Override
	public final String getPageName() {
		// A constant name, independent of this class's own name.
		return "com.selrania.zhaozhaolicai.fragment.PrivilegeFragment";
	}

}
