/*
 * Back button of ContentActivity. It counts a "total_pv" event with the activity as context, then
 * finishes the activity.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class PasswordManagerBackClickListener
    implements android.view.View.OnClickListener
{

    private ContentActivity activity;

    PasswordManagerBackClickListener(ContentActivity contentactivity)
    {
        activity = contentactivity;
    }

    @Override
    public final void onClick(View view)
    {
        MobclickAgent.onEvent(activity, "total_pv");
        activity.finish();
    }
}
