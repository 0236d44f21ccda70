/*
 * Handles the verify-phone fragment's message codes on the Looper of the thread that built it:
 * 1000 shows the keyboard, 1003 shows a toast, 1001 and 1004 finish the flow, and unknown codes
 * are ignored. Codes 1001, 1003 and 1004 first dismiss the loading dialog if it is showing.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class VerifyPhoneHandler extends Handler {
    private VerifyPhoneFragment fragment;

    VerifyPhoneHandler(VerifyPhoneFragment fragment) {
        // The no-argument Handler constructor binds to the current thread's Looper, so the
        // fragment must be built on a thread that has one.
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                VerifyPhoneFragment.showKeyboard(fragment.codeInput);
                return;
            case 1001:
                if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
                // Resets the code button through onCode(-1) and removes any pending message 7000
                // from the countdown controller's handler so it no longer runs.
                CountdownController countdownController = fragment.countDownHelper;
                countdownController.listener.onCode(-1);
                countdownController.handler.removeMessages(7000);
                // fragment.context must be a HostActivity here, or the cast throws
                // ClassCastException.
                HostActivity host = (HostActivity) fragment.context;
                host.onPageShown();
                return;
            case 1003:
                if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
                VerifyPhoneFragment.displayToast(fragment, (String) msg.obj);
                return;
            case 1004:
                if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
                fragment.checkLogin();
                return;
            default:
        }
    }
}
