/*
 * Shows the password-setting layout, logs a "total_pv" event through MobclickAgent each time it is
 * created, and sends taps on the back image to SettingPasswordBackClickListener.
 */
package app.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;
import com.umeng.analytics.MobclickAgent;

public class HostActivity3 extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        MobclickAgent.onEvent(this, "total_pv");
        ((ImageView) findViewById(R.id.backImage)).setOnClickListener(new SettingPasswordBackClickListener(this));
    }
}
