/*
 * Starts a recharge: with at least one bound bank card it requests the deposit account, otherwise
 * it opens card binding.
 */
package app.ui;

import android.view.View;

final class RechargeClickListener implements View.OnClickListener {
	private AssetsFragment activity;

	RechargeClickListener(AssetsFragment activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.reportPageView();
		AccountManager accountInfo = this.activity.accountManager;
		//判断是否有绑卡
		if (accountInfo.bankcards != null && accountInfo.bankcards.size() > 0) {
			// Set before the request, so DepositAccountCallback sees a value other than withdraw
			// and goes on to request bank limits.
			this.activity.pendingTip = "recharge_operation";
			AssetsFragment.requestDepositAccount(this.activity);
			return;
		}
		AssetsFragment.openBindBankCard(this.activity);
	}
}
