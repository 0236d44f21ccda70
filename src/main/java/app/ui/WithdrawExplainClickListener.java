/*
 * Handles the explanation button of WithdrawDepositFragment: it records a page view, then opens
 * the withdrawal intro through openWithdrawIntro.
 */
package app.ui;

import android.view.View;

/**
 * Clears the fragment's input first, then restarts its flow.
 */
final class WithdrawExplainClickListener implements View.OnClickListener {
    private WithdrawDepositFragment owner;

    WithdrawExplainClickListener(final WithdrawDepositFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.reportPageView();
        WithdrawDepositFragment.openWithdrawIntro(this.owner);
    }
}
