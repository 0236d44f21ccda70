/*
 * Click handler on the home screen that logs a "total_pv" analytics event through MobclickAgent
 * and opens WebPageActivity on the about-us page under WebPageActivity.baseUrl, with an empty
 * title.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class AboutUsClickListener implements View.OnClickListener {
    private HomeActivity activity;

    AboutUsClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "total_pv");
        Intent intent = new Intent(this.activity, WebPageActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/u_aboutus.html");
        this.activity.startActivity(intent);
    }
}
