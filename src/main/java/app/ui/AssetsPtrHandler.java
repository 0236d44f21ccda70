package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.widget.PagerSlidingTabStrip;

final class AssetsPtrHandler implements PagerSlidingTabStrip.PtrHandler {

    private AssetsFragment fragment;

    AssetsPtrHandler(AssetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.pullRefreshing = true;
        fragment.requestCategories();
    }

    @Override
    public final boolean canPullDown(final View target) {
        return !ViewFilter.canScrollUp(target);
    }

    @Override
    public final void onRefreshComplete() {
        // NOOP
    }
}
