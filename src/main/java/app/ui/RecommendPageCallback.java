/*
 * On a successful first page, replaces the fragment's fixed-term list, moves paging on to page 2
 * and posts 1003. Failures and errors post 1004 and leave the list as it was.
 */
package app.ui;

import java.util.ArrayList;

/**
 * The first page of the fixed-term products after a refresh: it replaces the list, and paging
 * goes on from page 2.
 */
final class RecommendPageCallback implements AdvLoader.CategoryListCallback {
    private HomeProductFragment fragment;

    RecommendPageCallback(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ArrayList<ProductInfo> list) {
        // Clearing before adding means a null or empty reply empties the list instead of keeping
        // the old rows.
        fragment.products.clear();
        if (list != null) {
            fragment.products.addAll(list);
        }
        // Paging is reset even when the page came back empty.
        HomeProductFragment.setSecondPage(fragment);
        fragment.recommendCallback.sendEmptyMessage(1003);
    }

    @Override
    public final void onFailure(String code, String message) {
        fragment.recommendCallback.sendEmptyMessage(1004);
    }

    @Override
    public final void onError(String message) {
        fragment.recommendCallback.sendEmptyMessage(1004);
    }
}
