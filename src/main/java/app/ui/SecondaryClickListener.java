/*
 * Click listener that ignores which view was clicked and calls the account activity's static
 * showForgetPatternDialog with the activity it was built with.
 */
package app.ui;

import android.view.View;

final class SecondaryClickListener
    implements android.view.View.OnClickListener
{

    private AccountActivity target;

    SecondaryClickListener(AccountActivity accountactivity)
    {
        target = accountactivity;
    }

    @Override
    public final void onClick(View view)
    {
        AccountActivity.showForgetPatternDialog(target);
    }
}
