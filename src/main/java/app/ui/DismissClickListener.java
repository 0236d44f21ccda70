package app.ui;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private BankcardInfoActivity host;
    private CustomDialog dialog;

    DismissClickListener(BankcardInfoActivity host, CustomDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The host's dialog owner is cleared before the dialog is dismissed.
        BankcardInfoActivity.openPasswordInput(this.host);
        this.dialog.dismiss();
    }
}
