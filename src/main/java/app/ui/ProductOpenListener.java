/*
 * Click listener that opens the add-card flow through BankcardListActivity.openAddCard for the
 * held activity, whichever view was clicked.
 */
package app.ui;

import android.view.View;

final class ProductOpenListener implements View.OnClickListener {
    private BankcardListActivity owner;

    ProductOpenListener(BankcardListActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        BankcardListActivity.openAddCard(owner);
    }
}
