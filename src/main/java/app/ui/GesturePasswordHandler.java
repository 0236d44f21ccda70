package app.ui;

import android.os.Handler;
import android.os.Message;

import com.selrania.zhaozhaolicai.R;

final class GesturePasswordHandler extends Handler {
    private PasswordManagerActivity owner;

    GesturePasswordHandler(PasswordManagerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Every handled code dismisses the loading dialog first. 1000 also clears the local
        // gesture preference. 1001 turns the switch back on and needs msg.obj to be a String.
        // Other codes are ignored.
        switch (msg.what) {
            case 1000:
                PasswordManagerActivity.dismissLoadingDialog(this.owner);
                PasswordManagerActivity.showMessage(this.owner, this.owner.getString(R.string.close_gesture_password_success));
                this.owner.prefsHelper.setGesturePassword(false);
                return;
            case 1001:
                PasswordManagerActivity.dismissLoadingDialog(this.owner);
                this.owner.gestureSwitch.setChecked(true);
                PasswordManagerActivity.showMessage(this.owner, (String) msg.obj);
                return;
            case 1002:
                PasswordManagerActivity.dismissLoadingDialog(this.owner);
                this.owner.resetGestureState();
                return;
            default:
                return;
        }
    }
}
