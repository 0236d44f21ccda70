/*
 * Shared click handler for the recharge and withdraw pages. It dispatches on the clicked view's
 * id.
 */
package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.R;

/**
 * 充值、提现页的按钮：提交金额或返回上一步
 */
final class FundFragmentClickListener implements View.OnClickListener {
    private BaseInputFragment fragment;

    FundFragmentClickListener(BaseInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.recharge_bnt) {
            // The recharge button is only expected on a RechargeFragment; the cast throws
            // otherwise.
            RechargeFragment.askPayPassword((RechargeFragment) fragment);
        } else if (view.getId() == R.id.withdraw_bnt) {
            WithdrawDepositFragment.submitWithdraw((WithdrawDepositFragment) fragment);
        } else {
            // Any other id, such as the back button, is treated as coming from a
            // WithdrawDepositFragment. It hides that fragment's amount keyboard and then calls the
            // host's onPageHidden.
            BaseInputFragment.hideKeyboard(((WithdrawDepositFragment) fragment).amountInput);
            ((HostActivity) fragment.context).onPageHidden();
        }
    }
}
