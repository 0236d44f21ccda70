package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class ActivityMessageHandler2 extends Handler {
    private InputActivity activity;

    ActivityMessageHandler2(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 1002: {
                ProgressDialogBase base = this.activity;
                if (base.progressDialog != null && base.progressDialog.isShowing()) {
                    base.progressDialog.dismiss();
                }
                this.activity.countdown.ticker.setRemaining(-1);
                this.activity.countdown.handler.removeMessages(7000);
                InputActivity.access$3500(this.activity, "");
                ((HostActivity)this.activity.hostContext).onPageShown();
                break;
            }
            case 1003: {
                ProgressDialogBase base = this.activity;
                if (base.progressDialog != null && base.progressDialog.isShowing()) {
                    base.progressDialog.dismiss();
                }
                InputActivity.access$3500(this.activity, "");
                this.activity.showError((String)msg.obj);
                break;
            }
            case 1004: {
                String text = this.activity.input.getText().toString().trim();
                Context context = this.activity.hostContext;
                new RequestTask(context, text, this.activity.countdown.token).execute();
                break;
            }
            case 1005: {
                ProgressDialogBase base = this.activity;
                if (base.progressDialog != null && base.progressDialog.isShowing()) {
                    base.progressDialog.dismiss();
                }
                this.activity.showError((String)msg.obj);
                break;
            }
        }

    }
}
