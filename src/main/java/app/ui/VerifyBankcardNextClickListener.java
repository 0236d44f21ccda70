/*
 * Handles the next button of VerifyBankcardFragment: it records a page view, then hands the
 * fragment to the static checkBankcard.
 */
package app.ui;

import android.view.View;

final class VerifyBankcardNextClickListener implements View.OnClickListener {
    private VerifyBankcardFragment owner;

    VerifyBankcardNextClickListener(VerifyBankcardFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The view is reset before the new request starts, so the old state is cleared first.
        this.owner.reportPageView();
        VerifyBankcardFragment.checkBankcard(this.owner);
    }
}
