package app.ui;

import android.view.View;

final class ActionClickListener5
    implements android.view.View.OnClickListener
{

    private AccountActivity target;

    ActionClickListener5(AccountActivity accountactivity)
    {
        target = accountactivity;
    }

    @Override
    public final void onClick(View view)
    {
        AccountActivity.resetGesture(target);
    }
}
