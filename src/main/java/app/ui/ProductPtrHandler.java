/*
 * Connects the products tab's pull-to-refresh frame to the fragment's reload and load-more steps.
 */
package app.ui;

import android.view.View;

/**
 * Pull-to-refresh of the products tab: pulling down reloads everything, reaching the bottom loads
 * the next page of fixed-term products.
 */
final class ProductPtrHandler implements PtrFrame.Handler {
    private HomeProductFragment fragment;

    ProductPtrHandler(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        HomeProductFragment.refreshProducts(fragment);
    }

    @Override
    public final boolean canRefresh(View content) {
        // A pull starts a refresh only while the content is scrolled to its top.
        return !ViewFilter.canScrollUp(content);
    }

    @Override
    public final void onLoadMore() {
        // The flag is set before onFinished runs, so that call already sees a load-more in
        // progress.
        fragment.isLoadingMore = true;
        fragment.refreshCallback.onFinished();
    }
}
