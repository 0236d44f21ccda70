/*
 * Shows one of three paged lists in a pull-up-to-load list, chosen by the state_type argument:
 * 400, 401, or any other value. onCreateView builds the views, creates only the list for that
 * type, and starts the first loadData. RefreshHandler calls loadData again on each pull-up. The
 * static helpers take the fragment as an argument and switch it between the list, the empty view,
 * and the loading or error overlay. postMessage hands text to the handler as message 1000.
 */
package app.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selrania.zhaozhaolicai.CommodityItem;
import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.configview.utils.FileUtils;
import com.selrania.zhaozhaolicai.lesscode.NetworkLess;

import java.util.ArrayList;

/**
 * 按 state_type 分页加载列表的页面
 */
public final class FixFinancialManagerFragment extends BaseFragment {

    /**
     * stateType goes into the arguments Bundle so that it survives fragment recreation and
     * onCreate can read it back.
     */
    public static FixFinancialManagerFragment newInstance(int stateType) {

        FixFinancialManagerFragment fragment = new FixFinancialManagerFragment();
        Bundle args = new Bundle();
        args.putInt("state_type", stateType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments, stateType stays 0, which falls into the third, default list type in
        // every branch below.
        if (getArguments() != null) {
            stateType = getArguments().getInt("state_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fix_financial_manager, container, false);
        refreshView = (PullRefreshListView) view.findViewById(R.id.refresh_view);
        emptyView = view.findViewById(R.id.nothing);

        // Only pull-up is enabled, so RefreshHandler.onLoadMore is the one path that fetches
        // further pages; its onRefresh does nothing.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(true);
        refreshView.setPtrHandler(new RefreshHandler(this));

        // Paging restarts at page 1 each time the view is created, so the first request asks for
        // page "1" with pageSize "12".
        page = 1;
        adapter = new ProductListAdapter(context, stateType);

        listView = (ListView) view.findViewById(R.id.list_view);
        // A View can have only one parent, so the footer gets its own inflated blank layout rather
        // than reusing the header one.
        View blank = inflater.inflate(R.layout.blank_layout, null);
        listView.addFooterView(inflater.inflate(R.layout.blank_layout, null));
        listView.addHeaderView(blank);
        listView.setAdapter(adapter);

        // Only the list for the current type is created and the other two stay null;
        // showErrorIfEmpty relies on this to test just this type.
        if (stateType == 400) {
            files = new ArrayList<>();
        } else if (stateType == 401) {
            networkList = new ArrayList<>();
        } else {
            depositList = new ArrayList<>();
        }

        // The view starts in the loading state, with the overlay frame and loading view shown and
        // the error page hidden.
        otherStateFrame = view.findViewById(R.id.other_state_frame);
        loadingView = view.findViewById(R.id.loading_view);
        netErrorView = view.findViewById(R.id.net_error);
        netErrorView.setOnClickListener(new TargetClickListener(this));
        netErrorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        otherStateFrame.setVisibility(View.VISIBLE);

        loadData();
        return view;
    }

    @Override
    public final String getPageName() {
        return "com.selrania.zhaozhaolicai.fragment.FixFinancialManagerFragment";
    }

    /**
     * 已有列表为空时显示网络错误页
     */
    static void showErrorIfEmpty(FixFinancialManagerFragment fragment) {

        // Only the non-null list is tested, so the error page appears only when this type has
        // nothing loaded yet. If earlier pages are already shown, a failed load leaves them in
        // place. If all three lists are null, nothing changes.
        if (fragment.files != null && fragment.files.size() <= 0
                || fragment.networkList != null && fragment.networkList.size() <= 0
                || fragment.depositList != null && fragment.depositList.size() <= 0) {
            fragment.otherStateFrame.setVisibility(View.VISIBLE);
            fragment.loadingView.setVisibility(View.GONE);
            fragment.netErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示加载中并重新请求
     */
    static void retry(FixFinancialManagerFragment fragment) {

        // Before the new request, the view returns to the same loading state that onCreateView
        // sets up.
        fragment.netErrorView.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.VISIBLE);
        fragment.otherStateFrame.setVisibility(View.VISIBLE);
        fragment.loadData();
    }

    static void postMessage(FixFinancialManagerFragment fragment, String text) {

        // Message.obtain takes a message from the shared pool; code 1000 and the text are all the
        // handler receives.
        Message message = Message.obtain();
        message.obj = text;
        message.what = 1000;
        fragment.handler.sendMessage(message);
    }

    /**
     * 把当前类型的数据交给列表显示，没有数据时显示空页面
     */
    static void showList(FixFinancialManagerFragment fragment) {

        // The loading and error overlay is hidden first, whatever the data turns out to be.
        fragment.otherStateFrame.setVisibility(View.GONE);
        if (fragment.stateType == 400) {
            // An empty list shows emptyView in place of the ListView and leaves the adapter's
            // items untouched.
            if (fragment.files.size() <= 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
                return;
            }
            fragment.emptyView.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
            ProductListAdapter listAdapter = fragment.adapter;
            ArrayList<FileUtils> list = fragment.files;
            // The adapter list is cleared before copying, so calling this twice with 5 items still
            // shows 5 rows, not 10.
            listAdapter.fileItems.clear();
            listAdapter.fileItems.addAll(list);
            listAdapter.notifyDataSetChanged();
            return;
        }
        if (fragment.stateType == 401) {
            if (fragment.networkList.size() <= 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
                return;
            }
            fragment.emptyView.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
            ProductListAdapter listAdapter = fragment.adapter;
            ArrayList<NetworkLess> list = fragment.networkList;
            listAdapter.networkItems.clear();
            listAdapter.networkItems.addAll(list);
            listAdapter.notifyDataSetChanged();
            return;
        }
        // Any type other than 400 and 401 uses depositList and the adapter's productItems.
        if (fragment.depositList.size() <= 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.GONE);
            return;
        }
        fragment.emptyView.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
        ProductListAdapter listAdapter = fragment.adapter;
        ArrayList<CommodityItem> list = fragment.depositList;
        listAdapter.productItems.clear();
        listAdapter.productItems.addAll(list);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches to one of three requests by stateType. Each sends pageSize and page as decimal
     * strings, for example "12" and "1".
     */
    final void loadData() {

        if (stateType == 400) {
            loadFinancialData();
        } else if (stateType == 401) {
            loadNetworkData();
        } else {
            loadDepositData();
        }
    }

    private void loadFinancialData() {

        new GoodsDetailRequest(context, "" + pageSize, "" + page, goodsDetailCallback).request();
    }

    private void loadNetworkData() {

        new BuyFundListRequest(context, "" + pageSize, "" + page, buyFundListCallback).getProtocol();
    }

    private void loadDepositData() {

        new InterestCommodityRequest(context, "" + pageSize, "" + page, interestCallback).loadItems();
    }

    /**
     * Number of items asked for per page; every request sends it as a string.
     */
    int pageSize = 12;
    ArrayList<FileUtils> files;
    ArrayList<NetworkLess> networkList;
    ArrayList<CommodityItem> depositList;
    ListView listView;

    /**
     * 上拉刷新、下拉加载的自定义控件
     */
    PullRefreshListView refreshView;
    View emptyView;
    int stateType;

    /**
     * Receives the code-1000 text messages posted by postMessage.
     */
    final PollingHandler handler = new PollingHandler(this);
    int page;
    ProductListAdapter adapter;
    /**
     * Set to true by RefreshHandler.onLoadMore just before it calls loadData.
     */
    boolean isLoading = false;
    /**
     * Each callback is created once per fragment and reused by every page request of its type.
     */
    private final PayListCallback goodsDetailCallback = new PayListCallback(this);
    private final BuyFundListCallback buyFundListCallback = new BuyFundListCallback(this);
    private final ItemListCallback interestCallback = new ItemListCallback(this);

    View otherStateFrame;
    View loadingView;
    View netErrorView;
}
