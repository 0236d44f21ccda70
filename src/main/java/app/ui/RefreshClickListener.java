/*
 * Click handler that records a page view on RechargeFragment and then opens its recharge
 * explanation screen.
 */
package app.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private RechargeFragment owner;

    RefreshClickListener(RechargeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.reportPageView();
        RechargeFragment.openRechargeExplain(this.owner);
    }
}
