/*
 * Runs main-screen work that arrives as messages. It drops that work once the activity is
 * finishing, so no screen or dialog opens over a closing activity.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Main screen messages: 3000 opens the gesture unlock, 3001 shows the upgrade notice it carries.
 */
final class MainHandler extends Handler {
    private MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        if (msg.what == 3000) {
            activity.startActivity(new Intent(activity, AccountActivity.class));
        } else if (msg.what == 3001 && msg.obj != null) {
            MainActivity.showUpgradeDialog(activity, (Payload) msg.obj);
        }
    }
}
