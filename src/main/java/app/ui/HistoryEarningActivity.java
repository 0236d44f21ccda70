/*
 * Shows history earnings in an expandable list backed by EarningListAdapter, with the back image
 * handled by HistoryEarningBackClickListener; all setup happens in onCreate.
 */
package app.ui;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;

public class HistoryEarningActivity extends BaseFragmentActivity {

	private EarningListAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_earning);
        // The list view stays local; only its adapter is kept in a field.
        ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.expandable_list_view);
        historyAdapter = new EarningListAdapter(this);
        expandableListView.setAdapter(historyAdapter);
        ImageView backView = (ImageView) findViewById(R.id.backImage);
        backView.setOnClickListener(new HistoryEarningBackClickListener(this));
    }
}
