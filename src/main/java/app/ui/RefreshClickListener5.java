package app.ui;

import android.view.View;

final class RefreshClickListener5
    implements android.view.View.OnClickListener
{

    private FindPasswordFragment host;

    RefreshClickListener5(FindPasswordFragment phonenumberactivity)
    {
        host = phonenumberactivity;
    }

    @Override
    public final void onClick(View view)
    {
        host.reportPageView();
        FindPasswordFragment.submitPhoneNumber(host);
    }
}
