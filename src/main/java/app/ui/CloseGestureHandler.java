/*
 * Applies the results of the close-gesture request to ContentActivity. Success shows a toast and
 * clears the login flag. Failure re-checks the gesture switch and shows the message. A session
 * expiry shows the expired prompt.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.selrania.zhaozhaolicai.R;

/**
 * The no-argument Handler constructor binds to the looper of the thread that creates it, and the
 * UI calls below need that to be the main thread.
 */
final class CloseGestureHandler extends Handler {
    private ContentActivity owner;

    CloseGestureHandler(ContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Every handled code dismisses the loading dialog first. 1000 also clears the local
        // gesture preference. 1001 turns the switch back on and needs msg.obj to be a String.
        // Other codes are ignored.
        switch (msg.what) {
            case 1000:
                ContentActivity.dismissLoading(this.owner);
                ContentActivity.showCenterToast(this.owner, this.owner.getString(R.string.close_gesture_password_success));
                // The local flag is cleared only after the server reported success.
                this.owner.prefsHelper.setLoginFlag(false);
                return;
            case 1001:
                ContentActivity.dismissLoading(this.owner);
                // The switch is set back to checked.
                this.owner.gestureSwitch.setChecked(true);
                ContentActivity.showCenterToast(this.owner, (String) msg.obj);
                return;
            case 1002:
                ContentActivity.dismissLoading(this.owner);
                // showSessionExpired on the activity handles the rest of the flow.
                this.owner.showSessionExpired();
                return;
            default:
                return;
        }
    }
}
