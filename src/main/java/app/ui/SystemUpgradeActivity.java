/*
 * Shows a system upgrade notice built from intent extras. The back key is swallowed, so the notice
 * stays until other code closes it.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public class SystemUpgradeActivity extends BaseFragmentActivity {
    /**
     * Static flag that other code can read; it is cleared in onDestroy.
     */
    public static boolean isVisible = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_upgrade);

        TextView mTips = (TextView) findViewById(R.id.system_tip);
        TextView mTle = (TextView) findViewById(R.id.system_title);

        String tips = getIntent().getStringExtra("Tips");
        // A missing or empty extra keeps the text set in the layout.
        if (!TextUtils.isEmpty(tips)) {
            mTips.setText(tips);
        }

        String ttle = getIntent().getStringExtra("TITLE");
        if (!TextUtils.isEmpty(ttle)) {
            mTle.setText(ttle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Left empty, so back never finishes this activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        isVisible = false;
        super.onDestroy();
    }

}
