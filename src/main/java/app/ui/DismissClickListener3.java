package app.ui;

import android.view.View;

final class DismissClickListener3 implements View.OnClickListener {
    private RechargeFragment owner;
    private CustomDialog dialog;

    DismissClickListener3(RechargeFragment fragment, CustomDialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RechargeFragment.askPayPassword(this.owner);
        this.dialog.dismiss();
    }
}
