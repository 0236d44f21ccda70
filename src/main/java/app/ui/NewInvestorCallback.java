/*
 * Receives the new-investor flag for HomeFragment. Success stores the flag and continues the home
 * load, and a 401 asks the fragment's handler for message 1006.
 */
package app.ui;

public final class NewInvestorCallback implements AdvLoader.TextCallback {

    private HomeFragment presenter;

    NewInvestorCallback(HomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String code, String message) {
        // Only a 401 failure is acted on; other failures and all errors are ignored.
        if ("401".equals(code)) {
            presenter.pageHandler.sendEmptyMessage(1006);
            return;
        }
    }

    @Override
    public void onSuccess(String result) {
        // Stored first so it is already set when loadHomeContent runs.
        presenter.isNewInvestor = result;
        presenter.loadHomeContent();
    }

    /**
     * Errors are dropped, so after an error the home content is not loaded.
     */
    @Override
    public void onError(String detail) {

    }
}
