/*
 * Turns the SMS code check result into messages on the fragment's handler. Success posts 1001,
 * code "401" posts 1004, and everything else becomes toast text.
 */
package app.ui;

/** Result of the SMS code check of VerifyPhoneFragment. */
final class VerifyResultCallback implements AdvLoader.SimpleCallback {
    private VerifyPhoneFragment fragment;

    VerifyResultCallback(VerifyPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        fragment.handler.sendEmptyMessage(1001);
    }

    @Override
    public final void onFailure(String code, String message) {
        // Only the exact code "401" asks for login; any other code, null included, shows the
        // server message.
        if ("401".equals(code)) {
            fragment.handler.sendEmptyMessage(1004);
        } else {
            VerifyPhoneFragment.sendToastMessage(fragment, message);
        }
    }

    @Override
    public final void onError(String message) {
        VerifyPhoneFragment.sendToastMessage(fragment, message);
    }
}
