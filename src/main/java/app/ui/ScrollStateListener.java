/*
 * Scroll listener for the pull-refresh list that starts loading more items when the list has been
 * scrolled to its bottom.
 */
package app.ui;

import android.widget.AbsListView;

final class ScrollStateListener implements AbsListView.OnScrollListener {
    private PullRefreshListView loader;

    ScrollStateListener(PullRefreshListView loader) {
        this.loader = loader;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling never triggers loading. Only the idle and fling states are checked, and
        // only when isListAtBottom agrees.
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
                && loader.isListAtBottom(view)) {
            // 滚动到底部
            PullRefreshListView.startLoadingMore(loader);
        }
    }

    /**
     * Per-frame positions are not used, because loading depends only on changes of scroll state.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

    }

}
