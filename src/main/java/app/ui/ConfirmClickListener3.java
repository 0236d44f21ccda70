package app.ui;

import android.view.View;

/**
 * Forwards the click to the activity's static onConfirm with the host.
 */
final class ConfirmClickListener3 implements View.OnClickListener {
    private BankcardListActivity host;

    ConfirmClickListener3(BankcardListActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        BankcardListActivity.openAddCard(this.host);
    }
}
