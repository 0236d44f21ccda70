package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CloseClickListener2 implements View.OnClickListener {
    private HomeActivity activity;

    CloseClickListener2(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "total_pv");
        this.activity.finish();
    }
}
