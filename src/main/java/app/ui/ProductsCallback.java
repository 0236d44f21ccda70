/*
 * Stores the new-investor products on the fragment and posts 1001 to its handler, with the list
 * stored as received, even when null. Failure and error post nothing, so the handler never hears
 * of them.
 */
package app.ui;

import java.util.ArrayList;

/**
 * The new-investor products (category 6) of the products tab.
 */
final class ProductsCallback implements AdvLoader.CategoryListCallback {
    private HomeProductFragment fragment;

    ProductsCallback(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ArrayList<ProductInfo> list) {
        fragment.hotProducts = list;
        fragment.recommendCallback.sendEmptyMessage(1001);
    }

    @Override
    public final void onFailure(String code, String message) {
    }

    @Override
    public final void onError(String message) {
    }
}
