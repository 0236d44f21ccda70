/*
 * Click handler that first records a page view on the owning AssetsFragment and then opens its
 * trade record screen.
 */
package app.ui;

import android.view.View;

final class DetailRefreshClickListener implements View.OnClickListener {
    private AssetsFragment owner;

    DetailRefreshClickListener(AssetsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.reportPageView();
        AssetsFragment.openTradeRecord(this.owner);
    }
}
