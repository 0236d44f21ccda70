/*
 * Click handler that reports a page view, dismisses the fragment's dialog and starts MainActivity
 * from the fragment's context. The dialog is dismissed without a null check, so it must be set by
 * the time of the click.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class BackToMainClickListener
    implements android.view.View.OnClickListener
{

    private BaseFragment fragment;

    BackToMainClickListener(BaseFragment basefragment)
    {
        fragment = basefragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.reportPageView();
        ((BaseFragment) (fragment)).dialog.dismiss();
        Intent intent = new Intent(fragment.context, MainActivity.class);
        fragment.startActivity(intent);
    }
}
