package app.ui;

import android.view.View;

final class FragmentClickListener implements View.OnClickListener {

    private VerifyPhoneFragment fragment;

    FragmentClickListener(VerifyPhoneFragment fragment) {

        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {

        // Calls getCodeButton, then passes codeInput to onText, then notifies the host activity.
        fragment.reportPageView();

        VerifyPhoneFragment.hideKeyboard(fragment.codeInput);

        // The fragment must be attached to a BaseFragmentActivity2, or the cast or call fails.
        BaseFragmentActivity2 activity = (BaseFragmentActivity2) fragment.getActivity();

        activity.onPageHidden();
    }

}
