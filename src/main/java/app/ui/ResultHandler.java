/*
 * Handles message codes for a VerifyNameFragment. The implicit no-argument Handler constructor
 * binds it to the looper of the thread that creates it.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {
    private VerifyNameFragment owner;

    ResultHandler(VerifyNameFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                // 1000 only shows the keyboard for the name input and leaves any dialog alone.
                // Codes 1001, 1002 and 1004 all dismiss a showing loading dialog first.
                VerifyNameFragment.showKeyboard(this.owner.nameInput);
                return;
            case 1001:
                if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                }
                ((HostActivity) this.owner.context).onPageShown();
                return;
            case 1002:
                if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                }
                // msg.obj must be a String, or the cast throws. Unknown codes fall to default and
                // are ignored.
                VerifyNameFragment.showToast(this.owner, (String) msg.obj);
                return;
            case 1004:
                if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                }
                this.owner.checkLogin();
                return;
            default:
                return;
        }
    }
}
