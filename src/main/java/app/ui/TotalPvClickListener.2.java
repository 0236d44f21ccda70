/*
 * Click handler that records a "total_pv" Umeng analytics event against the owning
 * MessageCenterActivity, then passes that activity to MessageCenterActivity.openPayPasswordDialog.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class TotalPvClickListener implements View.OnClickListener {
    private MessageCenterActivity owner;

    TotalPvClickListener(MessageCenterActivity itemListFragment) {
        this.owner = itemListFragment;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.owner, "total_pv");
        MessageCenterActivity.openPayPasswordDialog(this.owner);
    }
}
