package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class FeedbackClickListener implements View.OnClickListener {
    private MyActivity context;

    FeedbackClickListener(MyActivity context) {
        this.context = context;
    }

    @Override public final void onClick(View v) {
        MobclickAgent.ˎ(this.context, "total_pv");
        MyActivity localContext = context;

        Intent localIntent = new Intent(localContext, WebPageActivity.class);
        localIntent.putExtra("title", "");
        String url = WebPageActivity.userAgent + "/pages/u_feedback_home.html";
        localIntent.putExtra("url", url);
        localContext.startActivity(localIntent);
    }
}
