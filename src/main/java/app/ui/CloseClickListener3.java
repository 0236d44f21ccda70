package app.ui;

import android.view.View;

final class CloseClickListener3 implements View.OnClickListener {

    private VerifyPhoneFragment activity;

    CloseClickListener3(VerifyPhoneFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The input is hidden before the page closes.
        activity.reportPageView();
        VerifyPhoneFragment.submitCode(activity);
    }
}
