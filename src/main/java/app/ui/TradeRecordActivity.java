/*
 * Screen that lists trade records a page at a time. onCreate wires the pull-to-refresh list,
 * adapter, back button and state views, shows the loading state, and calls loadRecords.
 * loadRecords sends a RecordRequest with pageSize and pageIndex and gives the shared callback the
 * results. Outside code calls the static helpers with the activity. showRecords copies records
 * into the adapter or shows the empty view, retryLoad returns to the loading state and reloads,
 * and resetPage puts paging back on the first page.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.selrania.zhaozhaolicai.R;

import java.util.ArrayList;

public class TradeRecordActivity extends BaseFragmentActivity {

	static void showRecords(TradeRecordActivity activity) {
		// The overlay holding the loading and error views is hidden in both branches.
		activity.otherStateFrame.setVisibility(View.GONE);
		if (activity.records != null && activity.records.size() > 0) {
			if (!activity.pullRefreshLayout.isShown()) {
				activity.pullRefreshLayout.setVisibility(View.VISIBLE);
			}
			if (activity.emptyView.isShown()) {
				activity.emptyView.setVisibility(View.GONE);
			}
			TradeRecordAdapter recordAdapter = activity.adapter;
			ArrayList<TradeRecord> list = activity.records;
			// The adapter list is cleared and refilled from records, so it shows exactly what
			// records holds at this moment.
			recordAdapter.records.clear();
			recordAdapter.records.addAll(list);
			recordAdapter.notifyDataSetChanged();
			return;
		}
		// Reached when records is null or empty: the list is hidden and only the empty view shows.
		activity.pullRefreshLayout.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.VISIBLE);
	}

	static void retryLoad(TradeRecordActivity activity) {
		activity.otherStateFrame.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.VISIBLE);
		// The error view is hidden so only the spinner shows while the retried request runs.
		activity.netErrorView.setVisibility(View.GONE);
		activity.loadRecords();
	}

	static int resetPage(TradeRecordActivity activity) {
		// Returns the new value, 1, so a caller can use it inside an expression.
		activity.pageIndex = 1;
		return 1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_record);
		pageIndex = 1;
		pullRefreshLayout = (PullRefreshListView) findViewById(R.id.rotate_header_list_view_frame);
		pullRefreshLayout.setLastUpdateTimeRelateObject(this);
		pullRefreshLayout.setPtrHandler(new TradeRecordPtrHandler(this));
		pullRefreshLayout.setPullUpEnable(true);
		// Only the pull-up gesture reaches the PtrHandler; pull-down is switched off.
		pullRefreshLayout.setPullDownEnable(false);
		listView = ((ListView) findViewById(R.id.list_view));
		adapter = new TradeRecordAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TransactionRecordItemClickListener(this));
		ImageView imageView = (ImageView) findViewById(R.id.backImage);
		imageView.setOnClickListener(new ActivityFinishClickListener(this));
		emptyView = findViewById(R.id.nothing);
		loadingView = findViewById(R.id.loading_view);
		netErrorView = findViewById(R.id.net_error);
		otherStateFrame = findViewById(R.id.other_state_frame);
		netErrorView.setOnClickListener(new RecordRetryClickListener(this));
		// Starting state is overlay and spinner visible with the error view hidden, until the
		// request callback changes them.
		otherStateFrame.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		netErrorView.setVisibility(View.GONE);
		loadRecords();
	}

	final void loadRecords() {
		// Page size and index go out as decimal strings, e.g. 12 and 1 become "12" and "1".
		new RecordRequest(this, "" + pageSize, "" + pageIndex, callback).send();
	}

	ArrayList<TradeRecord> records = new ArrayList<TradeRecord>();
	private ListView listView;
	TradeRecordAdapter adapter;
	private int pageSize = 12;
	int pageIndex;
	boolean loading = false;
	PullRefreshListView pullRefreshLayout;
	View netErrorView;
	View loadingView;
	View emptyView;
	View otherStateFrame;
	/**
	 * callback and handler are field initialisers, so they exist before onCreate and the first
	 * loadRecords call already has a callback to pass.
	 */
	final RecordRequestCallback callback = new RecordRequestCallback(this);
	final ListStateHandler handler = new ListStateHandler(this);
}
