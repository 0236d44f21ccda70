/*
 * Handles the result messages of setting a gesture password on a GesturePasswordActivity. Every
 * known code first hides the loading indicator.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

final class SetGestureHandler extends Handler {
    private GesturePasswordActivity activity;
    SetGestureHandler(GesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 2000 is success: it marks the account as logged in, shows the success toast and
            // finishes with RESULT_OK so the caller can tell the gesture was set.
            case 2000:
                GesturePasswordActivity.dismissLoading(activity);
                activity.account.setLoginFlag(true);
                GesturePasswordActivity.showToast(activity, activity.getString(com.selrania.zhaozhaolicai.R.string.set_gesture_password_success));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            case 2001:
                GesturePasswordActivity.dismissLoading(activity);
                // msg.obj must be a String or null to serve as the error text; any other type
                // throws ClassCastException.
                GesturePasswordActivity.showErrorTip(activity, (String) msg.obj);
                return;
            case 2002:
                GesturePasswordActivity.dismissLoading(activity);
                // 2002 shows the session-expired prompt. Unknown codes do nothing.
                activity.showSessionExpired();
                break;
            default:
                break;
        }
    }
}
