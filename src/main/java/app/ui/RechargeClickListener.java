package app.ui;

import android.view.View;

final class RechargeClickListener implements View.OnClickListener {
	private AssetsFragment activity;

	RechargeClickListener(AssetsFragment dialogHost2) {
		this.activity = dialogHost2;
	}

	public final void onClick(View view) {
		this.activity.clearInput();
		AccountInfo accountInfo = this.activity.accountManager;
		//判断是否有绑卡
		if (accountInfo.bankCards != null && accountInfo.bankCards.size() > 0) {
			this.activity.pendingTip = "recharge_operation";
			AssetsFragment.access$2900(this.activity);
			return;
		}
		AssetsFragment.access$4000(this.activity);
	}
}
