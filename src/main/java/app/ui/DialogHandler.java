package app.ui;

import android.os.Handler;
import android.os.Message;

final class DialogHandler extends Handler {

    private FindPasswordFragment owner;

    DialogHandler(FindPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            case 1000:
                FindPasswordFragment.showKeyboard(owner.phoneNumberInput);
                return;
            case 1001: {
                if (owner.dialog2 != null && owner.dialog2.isShowing())
                    owner.dialog2.dismiss();
                ((HostActivity) owner.context).onPageShown();
                return;
            }
            case 1002: {
                if (owner.dialog2 != null && owner.dialog2.isShowing())
                    owner.dialog2.dismiss();
                this.owner.showToast((String) msg.obj);
            }
        }
    }
}
