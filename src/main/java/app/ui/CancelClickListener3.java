package app.ui;

import android.view.View;

final class CancelClickListener3 implements View.OnClickListener {
    private UpgradeDialog dialog;

    CancelClickListener3(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
