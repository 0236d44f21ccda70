/*
 * Click listener that closes the owning AwardPrivilegeActivity; the activity reference is also the
 * context passed to the analytics call.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class PageExitListener implements View.OnClickListener {
    

    PageExitListener(AwardPrivilegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Records "total_pv" through MobclickAgent.onEvent before closing the activity.
        MobclickAgent.onEvent(activity, "total_pv");
        activity.finish();
    }

    private AwardPrivilegeActivity activity;
}
