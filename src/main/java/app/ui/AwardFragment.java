/*
 * Screen that lists prizes. onCreate wires the back image, a retry-on-error view, the list adapter
 * and its item clicks. onResume sends the award list request and a second request tagged "award"
 * when no prizes are loaded yet, then pushes the current awards map into the adapter. List results
 * arrive at awardListCallback and the tagged request's results at awardRequestCallback. On finish
 * the awards map decides whether a result code is set.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.AwardTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class AwardFragment extends BaseFragmentActivity {

	/**
	 * Stays null until assigned elsewhere; finish() treats null and empty differently.
	 */
	HashMap<String, String> awards;

    ListView listView;
    ArrayList<AwardTypeBean> prizes;
    AwardListAdapter prizeAdapter;

    View otherStateFrame;
    View netErrorView;
    View loadingView;

    private final AwardListCallback awardListCallback = new AwardListCallback(this);

    private final MapResultCallback awardRequestCallback = new MapResultCallback(this);

    final AwardListHandler awardCallback = new AwardListHandler(this);

    /**
     * Builds a tracker for the key prefixed with "award_", for example "award_x" for key "x", and
     * calls getHost on it without keeping the tracker.
     */
    static void clearRedStatus(AwardFragment activity, String key) {
        new AwardStatTracker(activity.appContext, "award_" + key).getHost();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prize);
        ((ImageView) findViewById(R.id.backImage)).setOnClickListener(new ActivityFinishClickListener(this));
        otherStateFrame = findViewById(R.id.other_state_frame);
        netErrorView = findViewById(R.id.net_error);
        loadingView = findViewById(R.id.loading_view);
        netErrorView.setOnClickListener(new AwardRetryClickListener(this));
        listView = (ListView) findViewById(R.id.list_view);
        prizeAdapter = new AwardListAdapter(this);
        listView.setAdapter(prizeAdapter);
        listView.setOnItemClickListener(new AwardItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests only when nothing is loaded, so returning to a filled list does not fetch it
        // again.
        if (prizes == null || prizes.size() <= 0) {
            requestAwardList();
            new BorderStatusRequest(appContext, null, "award", awardRequestCallback).getInstallId();
        }
        // Runs on every resume, so the adapter sees any change made to awards while the screen was
        // away; awards may still be null here.
        prizeAdapter.awardStates = awards;
        prizeAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        // Result 200 is set only for a non-null, empty map; a null map leaves the default result.
        if (awards != null && awards.size() == 0) {
            setResult(200);
        }
        super.finish();
    }

    /**
     * Switches to the loading state (overlay frame and spinner shown, error view and list hidden)
     * before the request goes out.
     */
    final void requestAwardList() {
        otherStateFrame.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        netErrorView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        // Sent with an empty second argument and an empty sorted parameter map; the response goes
        // to awardListCallback.
        new ItemsResultParser(this, awardListCallback).request("kingdom.isp-outbound.api_get_award_list", "", new TreeMap<String, String>());
    }

    /**
     * Re-sends only the "award" tagged request, unlike onResume, which also reloads the list.
     */
    public final void reloadAwards() {
        new BorderStatusRequest(appContext, null, "award", awardRequestCallback).getInstallId();
    }
}
