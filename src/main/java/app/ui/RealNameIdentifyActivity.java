/*
 * Shows the real-name identification layout on creation and adds nothing else to
 * BaseFragmentActivity.
 */
package app.ui;

import android.os.Bundle;

import com.selrania.zhaozhaolicai.R;

/**
 * 实名认证
 */
public class RealNameIdentifyActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_identify);
    }
}
