/*
 * Handles the retry button of a CustomDialog: it opens the password input on the host again, then
 * dismisses the dialog.
 */
package app.ui;

import android.view.View;

final class UnbindRetryClickListener implements View.OnClickListener {
    private BankcardInfoActivity host;
    private CustomDialog dialog;

    UnbindRetryClickListener(BankcardInfoActivity host, CustomDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The host's dialog owner is cleared before the dialog is dismissed.
        BankcardInfoActivity.openPasswordInput(this.host);
        // This dismisses the dialog given at construction, not host.unbindDialog.
        this.dialog.dismiss();
    }
}
