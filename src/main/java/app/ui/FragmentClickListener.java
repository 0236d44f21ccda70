/*
 * Click handler for a VerifyPhoneFragment: it reports a page view, hides the keyboard for the code
 * input, then tells the host activity, cast to HostActivity, that the page is hidden.
 */
package app.ui;

import android.view.View;

final class FragmentClickListener implements View.OnClickListener {

    private VerifyPhoneFragment fragment;

    FragmentClickListener(VerifyPhoneFragment fragment) {

        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {

        fragment.reportPageView();

        VerifyPhoneFragment.hideKeyboard(fragment.codeInput);

        HostActivity activity = (HostActivity) fragment.getActivity();

        activity.onPageHidden();
    }

}
