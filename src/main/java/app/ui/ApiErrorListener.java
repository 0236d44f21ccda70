/*
 * Reports request outcomes to a VerifyBankcardFragment. Success posts message 1001 to its handler,
 * and error code "401" posts 1004. Any other failure, and every onError, goes through postMessage
 * with the message text.
 */
package app.ui;

public final class ApiErrorListener implements AdvLoader.SimpleCallback {
    private VerifyBankcardFragment owner;

    ApiErrorListener(VerifyBankcardFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(String errorCode, String errorMessage) {
        // The literal is on the left, so a null errorCode falls to the else branch instead of
        // throwing.
        if ("401".equals(errorCode)) {
            this.owner.handler.sendEmptyMessage(1004);
        } else {
            VerifyBankcardFragment.postMessage(this.owner, errorMessage);
        }
    }

    @Override
    public final void onSuccess() {
        this.owner.handler.sendEmptyMessage(1001);
    }

    @Override
    public final void onError(String errorMessage) {
        VerifyBankcardFragment.postMessage(this.owner, errorMessage);
    }
}
