package app.ui;

import java.util.ArrayList;

final class SecondaryListCallback implements AdvLoader.CategoryListCallback {

    private HomeFragment presenter;

    SecondaryListCallback(HomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String code, String message) {

    }

    @Override
    public void onSuccess(ArrayList<ProductInfo> result) {
        // Set before posting 1004, so the list is in place when that message is handled. Failures
        // and errors are ignored.
        presenter.recommendList = result;
        presenter.pageHandler.sendEmptyMessage(1004);
    }

    @Override
    public void onError(String detail) {

    }
}
