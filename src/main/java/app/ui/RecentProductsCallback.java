/*
 * Stores the demand products on the fragment as allProducts and posts 1002 to its handler.
 * Failures and errors are dropped without any message.
 */
package app.ui;

import java.util.ArrayList;

/**
 * The current (demand) products (category 2) of the products tab.
 */
final class RecentProductsCallback implements AdvLoader.CategoryListCallback {
    private HomeProductFragment fragment;

    RecentProductsCallback(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ArrayList<ProductInfo> list) {
        fragment.allProducts = list;
        fragment.recommendCallback.sendEmptyMessage(1002);
    }

    @Override
    public final void onFailure(String code, String message) {
    }

    @Override
    public final void onError(String message) {
    }
}
