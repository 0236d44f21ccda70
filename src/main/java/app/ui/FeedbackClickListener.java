/*
 * Handles a tap by first logging a "total_pv" analytics event, then opening WebPageActivity on the
 * feedback page under WebPageActivity.baseUrl with an empty title.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Serves as both the analytics context and the activity that starts the web page.
     */
    private HomeActivity context;

    FeedbackClickListener(HomeActivity context) {
        this.context = context;
    }

    @Override public final void onClick(View v) {
        MobclickAgent.onEvent(this.context, "total_pv");
        HomeActivity localContext = context;

        Intent localIntent = new Intent(localContext, WebPageActivity.class);
        localIntent.putExtra("title", "");
        String url = WebPageActivity.baseUrl + "/pages/u_feedback_home.html";
        localIntent.putExtra("url", url);
        localContext.startActivity(localIntent);
    }
}
