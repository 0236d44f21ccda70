/*
 * Carries out RegisterFragment's outcomes by message code: 1002 ends a successful verify, 1003 a
 * failed verify, 1004 sends the SMS after the phone check, and 1005 shows another error. The field
 * named activity holds the fragment.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class RegisterHandler extends Handler {
    private RegisterFragment activity;

    RegisterHandler(RegisterFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 1002: {
                if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                // onCode(-1) resets the get-code button. Removing pending 7000 messages from the
                // countdown's handler keeps any queued one from acting afterwards.
                this.activity.countdown.listener.onCode(-1);
                this.activity.countdown.handler.removeMessages(7000);
                // The entered code is cleared, then the host is told the page is shown. The host
                // is the fragment's context, which must be a HostActivity.
                RegisterFragment.setCode(this.activity, "");
                ((HostActivity)this.activity.context).onPageShown();
                break;
            }
            case 1003: {
                if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                // A failed verify clears the code but leaves the countdown running.
                RegisterFragment.setCode(this.activity, "");
                this.activity.showError((String)msg.obj);
                break;
            }
            case 1004: {
                // The phone is read from the field again at this point, so the field must still
                // hold the number that passed the check. No loading dialog is involved in this
                // step.
                String text = this.activity.phoneInput.getText().toString().trim();
                Context context = this.activity.context;
                // RequestTask reports to the countdown's callback, not to this handler.
                new RequestTask(context, text, this.activity.countdown.callback).execute();
                break;
            }
            case 1005: {
                if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                // Unlike 1003, this keeps the entered code.
                this.activity.showError((String)msg.obj);
                break;
            }
        }

    }
}
