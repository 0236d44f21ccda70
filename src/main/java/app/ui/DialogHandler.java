/*
 * Handles three message codes on this handler's thread for the owning FindPasswordFragment: 1000
 * shows the keyboard on its phone input, and 1001 and 1002 close any showing loading dialog, then
 * either notify the host activity or toast msg.obj; other codes do nothing.
 */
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
                if (owner.loadingDialog != null && owner.loadingDialog.isShowing())
                    owner.loadingDialog.dismiss();
                ((HostActivity) owner.context).onPageShown();
                return;
            }
            case 1002: {
                if (owner.loadingDialog != null && owner.loadingDialog.isShowing())
                    owner.loadingDialog.dismiss();
                this.owner.showToast((String) msg.obj);
            }
        }
    }
}
