package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.widget.PagerSlidingTabStrip;

/**
 * 刷新处理类
 */
final class RefreshHandler implements PagerSlidingTabStrip.PtrHandler {

    private FixFinancialManagerFragment host;

    RefreshHandler(FixFinancialManagerFragment host) {

        this.host = host;
    }

    @Override
    public final void onRefreshBegin() {
        // no-op
    }

    @Override
    public final boolean canRefresh(View content) {//表示listview的滚动项

        return !ViewFilter.canScrollUp(content);
    }

    @Override
    public final void onRefresh() {

        host.isLoading = true;
        host.reportPageView();
        host.loadData();
    }
}
