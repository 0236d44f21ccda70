package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class TotalPvClickListener5 implements View.OnClickListener {
    private SettingsActivity activity;

    TotalPvClickListener5(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Records the "total_pv" analytics event before running the settings action.
        MobclickAgent.onEvent(this.activity, "total_pv");
        SettingsActivity.access$3200(this.activity);
    }
}
