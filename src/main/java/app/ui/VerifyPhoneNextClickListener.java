/*
 * Handles the next button of VerifyPhoneFragment: it records a page view, then hands the fragment
 * held in the field activity to submitCode.
 */
package app.ui;

import android.view.View;

final class VerifyPhoneNextClickListener implements View.OnClickListener {

    private VerifyPhoneFragment activity;

    VerifyPhoneNextClickListener(VerifyPhoneFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The input is hidden before the page closes.
        activity.reportPageView();
        VerifyPhoneFragment.submitCode(activity);
    }
}
