package app.ui;

import android.os.Handler;
import android.os.Message;

final class VerifyPhoneHandler extends Handler {
    private VerifyPhoneFragment fragment;

    VerifyPhoneHandler(VerifyPhoneFragment fragment) {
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
                BaseInputFragment state = fragment;
                if (state.dialog2 != null && state.dialog2.isShowing()) {
                    state.dialog2.dismiss();
                }
                CountdownController countdownController = fragment.countDownHelper;
                countdownController.listener.onCode(-1);
                countdownController.handler.removeMessages(7000);
                HostActivity host = (HostActivity) fragment.context;
                host.onPageShown();
                return;
            case 1003:
                BaseInputFragment state1 = fragment;
                if (state1.dialog2 != null && state1.dialog2.isShowing()) {
                    state1.dialog2.dismiss();
                }
                VerifyPhoneFragment.displayToast(fragment, (String) msg.obj);
                return;
            case 1004:
                BaseInputFragment state2 = fragment;
                if (state2.dialog2 != null && state2.dialog2.isShowing()) {
                    state2.dialog2.dismiss();
                }
                fragment.checkLogin();
                return;
            default:
        }
    }
}
