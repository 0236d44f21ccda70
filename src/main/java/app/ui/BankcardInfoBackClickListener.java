/*
 * The event goes out before finish, with the activity as its context. The clicked view is not
 * used.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Closes the given owner on click, after sending the "total_pv" event.
 */
final class BankcardInfoBackClickListener implements View.OnClickListener {
    private BankcardInfoActivity activity;

    BankcardInfoBackClickListener(BankcardInfoActivity owner){
       activity = owner;
    }

    @Override
    public final void onClick(View view)
	{
	   MobclickAgent.onEvent(activity, "total_pv");
	   activity.finish();
	}
}
