/*
 * Applies the pay-password page's results on this handler's thread. Every handled code except 2001
 * first closes the loading dialog if one is showing.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class PayPasswordHandler extends Handler {
    private SettingPayPasswordFragment host;
    PayPasswordHandler(SettingPayPasswordFragment fragment) {
        host = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1004:
                // The null and isShowing checks let these codes arrive even when no dialog was
                // ever created or it is already closed.
                if (host.loadingDialog != null && host.loadingDialog.isShowing()) {
                    host.loadingDialog.dismiss();
                }
                host.checkLogin();
                break;
            case 2000:
                if (host.loadingDialog != null && host.loadingDialog.isShowing()) {
                    host.loadingDialog.dismiss();
                }
                ((HostActivity)host.context).onPageShown();
                return;
            case 2001:
                SettingPayPasswordFragment.showKeyboard(host.inputPassword);
                return;
            case 2002:
                if (host.loadingDialog != null && host.loadingDialog.isShowing()) {
                    host.loadingDialog.dismiss();
                }
                SettingPayPasswordFragment.showSuccessDialog(host);
                return;
            case 2003:
                if (host.loadingDialog != null && host.loadingDialog.isShowing()) {
                    host.loadingDialog.dismiss();
                }
                // For 2003, obj carries the toast text and must be a String.
                host.showToast((String) msg.obj);
                return;
            // Unknown codes are ignored.
            default:
                break;
        }
    }
}
