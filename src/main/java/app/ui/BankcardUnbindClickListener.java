/*
 * Holds a BankcardInfoActivity and, on any click, delegates to its static showUnbindDialog. The
 * view argument is ignored.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class BankcardUnbindClickListener implements View.OnClickListener {
    private BankcardInfoActivity host;
    BankcardUnbindClickListener(BankcardInfoActivity host) {
        this.host = host;
    }
    @Override
    public final void onClick(View v) {
        // Passes "total_pv" with the host before the host's own click action runs.
        MobclickAgent.onEvent(host, "total_pv");
        BankcardInfoActivity.showUnbindDialog(host);
    }
}
