/*
 * Stores a successful AdvLoader product list in the HomeFragment's productList and posts message
 * 1008 to its pageHandler. The failure and error callbacks do nothing.
 */
package app.ui;

import java.util.ArrayList;

final class PrizeCallback implements AdvLoader.CategoryListCallback {

    private HomeFragment owner;

    PrizeCallback(HomeFragment owner) {

        this.owner = owner;
    }


    @Override
    public void onSuccess(ArrayList<ProductInfo> productList) {

        owner.productList = productList;

        owner.pageHandler.sendEmptyMessage(1008);
    }


    @Override
    public void onFailure(String resCode, String resMsg) {

    }


    @Override
    public void onError(String msg) {

    }

}
