/*
 * Connects the pull-down gesture to the fragment: a refresh sets pullRefreshing and asks for
 * categories, and a pull starts only when the target cannot scroll further up.
 */
package app.ui;

import android.view.View;


final class AssetsPtrHandler implements PtrFrame.Handler {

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
    public final boolean canRefresh(final View target) {
        return !ViewFilter.canScrollUp(target);
    }

    @Override
    public final void onLoadMore() {
        // NOOP
    }
}
