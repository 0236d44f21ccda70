package app.ui;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
    private RechargeFragment fragment;

    BackClickListener2(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View v) {
        fragment.reportPageView();
        RechargeFragment.hideKeyboard(fragment.moneyAmount);
        ((BaseFragmentActivity2)fragment.context).onPageHidden();
    }
}
