/*
 * Dispatches messages posted to the bank card screen's handler. Every code except 6000 first
 * closes the loading dialog if it is showing, then shows limits, finishes with a result, or shows
 * error or toast text carried in msg.obj.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class ActivityMessageHandler extends Handler {
    private BankcardInfoActivity activity;

    ActivityMessageHandler(BankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes not listed here are ignored.
        switch (msg.what) {
            // Code 1001 closes the dialog before showing limits, while 6000 shows limits and
            // leaves any dialog open.
            case 1001:
                BankcardInfoActivity activity = this.activity;
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
                    activity.loadingDialog.dismiss();
                BankcardInfoActivity.showLimits(this.activity);
                break;
            case 6001:
                activity = this.activity;
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
                    activity.loadingDialog.dismiss();
                // The caller receives result code 1000 before the activity closes.
                this.activity.setResult(1000);
                this.activity.finish();
                break;
            case 6002:
                activity = this.activity;
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
                    activity.loadingDialog.dismiss();
                // For 6002 and 6003, msg.obj must be a String; any other type throws
                // ClassCastException.
                BankcardInfoActivity.showUnbindError(this.activity, (String) msg.obj);
                break;
            case 6003:
                activity = this.activity;
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
                    activity.loadingDialog.dismiss();
                BankcardInfoActivity.showToast(this.activity, (String) msg.obj);
                break;
            case 6000:
                BankcardInfoActivity.showLimits(this.activity);
                break;
        }
    }
}
