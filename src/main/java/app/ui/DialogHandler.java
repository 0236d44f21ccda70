package app.ui;

import android.os.Handler;
import android.os.Message;

final class DialogHandler extends Handler {

    private PhoneVerifyFragment owner;

    DialogHandler(PhoneVerifyFragment paramPhoneVerifyFragment) {
        owner = paramPhoneVerifyFragment;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            default:
                return;
            case 1000:
                PhoneVerifyFragment.submitPhone(owner.phoneNumberInput);
                return;
            case 1001: {
                if (owner.dialog2 != null && owner.dialog2.isShowing())
                    owner.dialog2.dismiss();
                ((HostActivity) owner.activity).onPageShown();
                return;
            }
            case 1002: {
                if (owner.dialog2 != null && owner.dialog2.isShowing())
                    owner.dialog2.dismiss();
                this.owner.showToast((String) paramMessage.obj);
            }
        }
    }
}
