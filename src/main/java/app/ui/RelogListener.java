/*
 * Handles the relogin button of a dialog: it records a "total_pv" event, closes the activity's
 * dialog and starts LoginActivity2 with flag "login_invalid".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/** "重新登录" of the session-expired dialog: the password login. */
final class RelogListener implements View.OnClickListener {
    private BaseFragmentActivity activity;

    RelogListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "total_pv");
        // The dialog is closed before the login screen starts, so it is not left showing behind
        // it.
        activity.dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity2.class);
        intent.putExtra("flag", "login_invalid");
        activity.startActivity(intent);
    }
}
