/*
 * Turns the outcome of an ad-loader request into messages for the content screen. Success posts
 * code 1000 and a "401" failure posts 1002 to its UI handler. Any other failure, and any error,
 * passes the message text to postMessage.
 */
package app.ui;

final class ResponseHandler implements AdvLoader.SimpleCallback {
    private ContentActivity presenter;

    ResponseHandler(ContentActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(String code, String message) {
        // Comparing on the literal means a null code simply falls through to the message branch.
        if ("401".equals(code)) {
            this.presenter.uiHandler.sendEmptyMessage(1002);
        }
        else {
            ContentActivity.postMessage(this.presenter, message);
        }
    }

    @Override
    public final void onSuccess() {
        this.presenter.uiHandler.sendEmptyMessage(1000);
    }

    @Override
    public final void onError(String message) {
        ContentActivity.postMessage(this.presenter, message);
    }
}
