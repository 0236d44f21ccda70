/*
 * Next button of FindPasswordFragment. It reports the page view first and then submits the entered
 * phone number through submitPhoneNumber.
 */
package app.ui;

import android.view.View;

final class FindPasswordNextClickListener
    implements android.view.View.OnClickListener
{

    private FindPasswordFragment host;

    FindPasswordNextClickListener(FindPasswordFragment fragment)
    {
        host = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        host.reportPageView();
        FindPasswordFragment.submitPhoneNumber(host);
    }
}
