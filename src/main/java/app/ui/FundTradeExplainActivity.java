/*
 * Shows the trade explanation page. onCreate sets the layout, fills the grid with ServeTimeAdapter
 * and hands taps on the back image to ExitClickListener.
 */
package app.ui;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;

/**
 * The trading illustrate page.
 */

public class FundTradeExplainActivity extends BaseFragmentActivity {
    /**
     * Sets the layout, the grid adapter and the back button.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fund_trade_explain);

        // Views are looked up only after setContentView, since findViewById finds nothing before a
        // layout is set.
        final GridView view = (GridView) findViewById(R.id.gridview);
        view.setAdapter(new ServeTimeAdapter(this));

        final ImageView closeImageView = (ImageView) findViewById(R.id.backImage);
        closeImageView.setOnClickListener(new ExitClickListener(this));
    }

}
