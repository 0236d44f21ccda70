package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class FinishClickListener10
    implements android.view.View.OnClickListener
{

    private ContentActivity activity;

    FinishClickListener10(ContentActivity contentactivity)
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
