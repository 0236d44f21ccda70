package app.ui;

import android.view.View;

final class RefreshClickListener5
    implements android.view.View.OnClickListener
{

    private PhoneNumberActivity host;

    RefreshClickListener5(PhoneNumberActivity phonenumberactivity)
    {
        host = phonenumberactivity;
    }

    @Override
    public final void onClick(View view)
    {
        host.resetInput();
        PhoneNumberActivity.access$2900(host);
    }
}
