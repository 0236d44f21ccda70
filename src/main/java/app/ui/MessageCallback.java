/*
 * Receives a product list from AdvLoader for a HomeFragment. On success it stores the list in
 * financeList and posts message 1002 to the fragment's pageHandler. On failure or error it posts
 * 1005 and stores nothing.
 */
package app.ui;

import java.util.ArrayList;

final class MessageCallback implements AdvLoader.CategoryListCallback {

    private HomeFragment owner;

    MessageCallback(HomeFragment owner) {

        this.owner = owner;
    }


    @Override
    public void onSuccess(ArrayList<ProductInfo> productList) {

        owner.financeList = productList;

        owner.pageHandler.sendEmptyMessage(1002);
    }


    @Override
    public void onFailure(String resCode, String resMsg) {

        owner.pageHandler.sendEmptyMessage(1005);

    }


    @Override
    public void onError(String msg) {

        owner.pageHandler.sendEmptyMessage(1005);
    }

}
