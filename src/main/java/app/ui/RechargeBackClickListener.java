/*
 * Handles the back button of the recharge page: it logs the page view, closes the keyboard and
 * tells the host the page is hidden.
 */
package app.ui;

import android.view.View;

final class RechargeBackClickListener implements View.OnClickListener {
    private RechargeFragment fragment;

    RechargeBackClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View v) {
        fragment.reportPageView();
        // The keyboard of the amount field closes before the host hides the page. The host is the
        // fragment's context, which must be a HostActivity for the cast to work.
        RechargeFragment.hideKeyboard(fragment.moneyAmount);
        ((HostActivity)fragment.context).onPageHidden();
    }
}
