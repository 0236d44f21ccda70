package app.ui;

import android.view.View;

final class DismissClickListener8 implements View.OnClickListener {
    private UpgradeDialog dialog;

    DismissClickListener8(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
