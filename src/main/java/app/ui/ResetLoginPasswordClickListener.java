/*
 * Handles the reset button: it records a "total_pv" analytics event, then asks ContentActivity to
 * open the reset-login-password flow for its owner.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ResetLoginPasswordClickListener implements View.OnClickListener
{
    private ContentActivity owner;

    ResetLoginPasswordClickListener(ContentActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        MobclickAgent.onEvent(this.owner, "total_pv");
        ContentActivity.openResetLoginPassword(this.owner);
    }
}
