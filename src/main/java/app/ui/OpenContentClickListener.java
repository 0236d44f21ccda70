/*
 * Click handler on the home screen that logs a "total_pv" analytics event through MobclickAgent
 * and then starts ContentActivity with no extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class OpenContentClickListener implements View.OnClickListener {
    private HomeActivity activity;

    OpenContentClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "total_pv");
        this.activity.startActivity(new Intent(this.activity, ContentActivity.class));
    }
}
