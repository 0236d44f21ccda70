/*
 * Turns codes posted by the avatar callbacks into screen updates of PersonInfoActivity on the
 * handler's thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Handler of the profile screen: 2000 shows a message, 1001 an expired session, 2001 the reloaded
 * avatar; each first closes the upload's progress dialog.
 */
final class AvatarHandler extends Handler {
    private PersonInfoActivity activity;

    AvatarHandler(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The progress dialog is closed for every message, unknown codes included, before the
        // switch runs.
        PersonInfoActivity.dismissProgressDialog(activity);
        switch (msg.what) {
            case 2000:
                // For 2000, obj must carry a String, or the cast throws ClassCastException.
                PersonInfoActivity.showToast(activity, (String) msg.obj);
                return;
            case 1001:
                activity.showSessionExpired();
                return;
            case 2001:
                activity.loadHeadPortrait();
                return;
            default:
                return;
        }
    }
}
