/*
 * Reports request outcomes to a VerifyNameFragment. Success posts message 1001 to its handler, and
 * error code "401" posts 1004. Any other failure, and every onError, goes through
 * sendResultMessage with the message text.
 */
package app.ui;

public final class SessionErrorHandler implements AdvLoader.SimpleCallback {
    private VerifyNameFragment host;

    SessionErrorHandler(VerifyNameFragment host) {
        this.host = host;
    }

    @Override
    public final void onFailure(String errorCode, String errorMessage) {
        // With the literal on the left, a null errorCode takes the else branch instead of
        // throwing.
        if ("401".equals(errorCode)) {
            this.host.handler.sendEmptyMessage(1004);
        } else {
            VerifyNameFragment.sendResultMessage(this.host, errorMessage);
        }
    }

    @Override
    public final void onSuccess() {
        this.host.handler.sendEmptyMessage(1001);
    }

    @Override
    public final void onError(String errorMessage) {
        VerifyNameFragment.sendResultMessage(this.host, errorMessage);
    }
}
