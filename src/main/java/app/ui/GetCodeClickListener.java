/*
 * On click, reports a page view for the phone-verification fragment and then has it request a
 * verification code through requestCode.
 */
package app.ui;

import android.view.View;

final class GetCodeClickListener implements View.OnClickListener {
    private VerifyPhoneFragment fragment;

    GetCodeClickListener(VerifyPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.reportPageView();
        VerifyPhoneFragment.requestCode(fragment);
    }
}
