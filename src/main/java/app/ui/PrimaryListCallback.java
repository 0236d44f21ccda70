/*
 * Receives the primary product list for the home fragment, stores it in fundList and signals the
 * page handler with message 1003; failures and errors are ignored.
 */
package app.ui;

import java.util.ArrayList;

final class PrimaryListCallback implements AdvLoader.CategoryListCallback {

    private HomeFragment presenter;

    PrimaryListCallback(HomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String code, String message) {

    }

    @Override
    public void onSuccess(ArrayList<ProductInfo> result) {
        // The list is assigned before the message is sent, so the handler reads the new list.
        presenter.fundList = result;
        presenter.pageHandler.sendEmptyMessage(1003);
    }

    @Override
    public void onError(String detail) {

    }
}
