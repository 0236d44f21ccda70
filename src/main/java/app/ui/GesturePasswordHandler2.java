package app.ui;

import android.os.Handler;
import android.os.Message;

final class GesturePasswordHandler2 extends Handler {
    private LockSetupActivity activity;
    GesturePasswordHandler2(LockSetupActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2000:
                activity.updateUi();
                activity.account.setGestureEnabled(true);
                activity.showToast(activity.getString(com.selrania.zhaozhaolicai.R.string.set_gesture_password_success));
                activity.setResult(-1);
                activity.finish();
                return;
            case 2001:
                activity.updateUi();
                activity.showError((String) msg.obj);
                return;
            case 2002:
                activity.updateUi();
                activity.onSetupFailed();
                break;
            default:
                break;
        }
    }
}
