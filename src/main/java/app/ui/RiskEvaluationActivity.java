/*
 * Screen that shows the risk evaluation layout and wires its back image to a FinishOnClickListener
 * bound to this activity.
 */
package app.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;

public class RiskEvaluationActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_evaluation);
        ((ImageView) findViewById(R.id.backImage)).setOnClickListener(new FinishOnClickListener(this));
    }
}
