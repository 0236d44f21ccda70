/*
 * Sends the tap to the static AccountActivity.resetGesture, passing the activity captured at
 * construction.
 */
package app.ui;

import android.view.View;

final class OtherAccountLoginClickListener
    implements android.view.View.OnClickListener
{

    private AccountActivity target;

    OtherAccountLoginClickListener(AccountActivity accountactivity)
    {
        target = accountactivity;
    }

    @Override
    public final void onClick(View view)
    {
        AccountActivity.resetGesture(target);
    }
}
