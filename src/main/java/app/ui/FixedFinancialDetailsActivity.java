/*
 * Shows the fixed financial details layout with a back image, and hands that image's taps to
 * FixedFinancialBackClickListener. The page keeps no state of its own.
 */
package app.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;

/**
 * Details page.
 */

public class FixedFinancialDetailsActivity extends BaseFragmentActivity {
    /**
     * Sets the layout and the back button.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fixed_finicial_details);

        final ImageView backImage = (ImageView) findViewById(R.id.backImage);
        backImage.setOnClickListener(new FixedFinancialBackClickListener(this));
    }
}
