/*
 * Drives the paging of the message center from the frame's load-more.
 */
package app.ui;

import android.view.View;

/**
 * Pull-up handler of the message center: loads the next page.
 */
final class PullRefreshHandler implements PtrFrame.Handler {
    private MessageCenterActivity activity;

    PullRefreshHandler(MessageCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-down starts no loading here.
     */
    @Override
    public final void onRefresh() {
    }

    @Override
    public final boolean canRefresh(View content) {
        return !ViewFilter.canScrollUp(content);
    }

    @Override
    public final void onLoadMore() {
        MessageCenterActivity.startLoadingMore(activity);
        // The page is raised before loadMessages runs, so the request asks for the next page: page
        // 1 becomes 2.
        activity.page++;
        activity.loadMessages();
    }
}
