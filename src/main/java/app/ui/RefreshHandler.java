/*
 * Connects the fragment's pull-up gesture to paging: onLoadMore marks the fragment as loading,
 * calls reportPageView, then calls loadData.
 */
package app.ui;

import android.view.View;


/**
 * 刷新处理类
 */
final class RefreshHandler implements PtrFrame.Handler {

    private FixFinancialManagerFragment host;

    RefreshHandler(FixFinancialManagerFragment host) {

        this.host = host;
    }

    @Override
    public final void onRefresh() {
        // no-op
    }

    @Override
    public final boolean canRefresh(View content) {//表示listview的滚动项

        // The gesture is allowed only when the content cannot scroll any further up.
        return !ViewFilter.canScrollUp(content);
    }

    @Override
    public final void onLoadMore() {

        host.isLoading = true;
        host.reportPageView();
        host.loadData();
    }
}
