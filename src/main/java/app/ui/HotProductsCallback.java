/*
 * Handles the result of a paged fixed-term product request for HomeProductFragment. It reports
 * back to the fragment's handler with 1003 on success and 1004 on failure or error.
 */
package app.ui;

import java.util.ArrayList;

/**
 * One more page of the fixed-term products: appended, and paging moves on.
 */
final class HotProductsCallback implements AdvLoader.CategoryListCallback {
    private HomeProductFragment fragment;

    HotProductsCallback(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ArrayList<ProductInfo> list) {
        if (list != null) {
            fragment.products.addAll(list);
        }
        // pageNumber advances even for a null list, so the next request asks for the following
        // page rather than the same one again.
        fragment.pageNumber++;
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
