/*
 * Holds the callback that the maintenance check answers. checkStarted is a static flag shared by
 * all instances, and both callbacks clear it, so a new check may start after any answer.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Lets one maintenance check (MaintenanceCheckRequest) run at a time; its answer opens SystemUpgradeActivity with
 * the server's title and tips. ApiClient named it LoginHelper.
 */
final class UpdateGate {

    static boolean checkStarted;
    final Context context;
    final UpdateInfo activity = new UpdateInfo() {
        public void showTips(String title, String tips) {
            checkStarted = false;
            // SystemUpgradeActivity.isVisible keeps a second upgrade screen from opening while one
            // is up. It is set here, before startActivity.
            if (SystemUpgradeActivity.isVisible) {
                return;
            }
            SystemUpgradeActivity.isVisible = true;
            // FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not an activity.
            context.startActivity(new Intent(context, SystemUpgradeActivity.class)
                    .putExtra("TITLE", title).putExtra("Tips", tips)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        public void onNoUpdate() {
            checkStarted = false;
        }
    };

    UpdateGate(Context context) {
        this.context = context;
    }
}
