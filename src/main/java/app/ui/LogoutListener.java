/*
 * Closes the session-expired dialog held by the activity and opens MainActivity, after counting a
 * "total_pv" event.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/** Left button of the session-expired dialog: back to the main screen, logged out. */
final class LogoutListener implements View.OnClickListener {
    private BaseFragmentActivity activity;

    LogoutListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "total_pv");
        // The dialog is dismissed before the new screen starts. The current activity itself is not
        // finished here.
        activity.dialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
