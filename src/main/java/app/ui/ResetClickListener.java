package app.ui;

import android.view.View;

/**
 * Clears the fragment's input first, then restarts its flow.
 */
final class ResetClickListener implements View.OnClickListener {
    private WithdrawDepositFragment owner;

    ResetClickListener(final WithdrawDepositFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.reportPageView();
        WithdrawDepositFragment.openWithdrawIntro(this.owner);
    }
}
