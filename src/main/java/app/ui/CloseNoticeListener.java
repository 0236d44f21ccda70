/*
 * Close icon of HomeFragment's notice bar. The closed notice is saved first, and then the bar is
 * hidden with GONE, so it no longer takes space.
 */
package app.ui;

import android.view.View;

/**
 * Close icon of the system notice bar: remembers the notice as closed and hides the bar.
 */
final class CloseNoticeListener implements View.OnClickListener {
    private HomeFragment owner;

    CloseNoticeListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.saveClosedNotice(owner);
        owner.noticeFrame.setVisibility(View.GONE);
    }
}
