/*
 * Lets a layout click reach BankcardListActivity's static openAddCard. The activity is held for as
 * long as the listener lives, and the clicked view is not used.
 */
package app.ui;

import android.view.View;

/**
 * Forwards the click to the activity's static onConfirm with the host.
 */
final class AddCardBlankClickListener implements View.OnClickListener {
    private BankcardListActivity host;

    AddCardBlankClickListener(BankcardListActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        BankcardListActivity.openAddCard(this.host);
    }
}
