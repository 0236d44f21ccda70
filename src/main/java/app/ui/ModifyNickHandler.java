/*
 * Handles messages posted for the nickname change: code 1001 calls finishModify, 5000 writes the
 * new nickname to the account session and the nick_name preference, shows the success toast and
 * finishes, and 5001 shows the message object as a toast.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.selrania.zhaozhaolicai.R;

final class ModifyNickHandler extends Handler {
  private ChangePasswordActivity owner;

  ModifyNickHandler(ChangePasswordActivity changePasswordActivity) {
    this.owner = changePasswordActivity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1001:
        this.owner.finishModify();
        return;
      case 5000:
        AccountManager.getInstance().session.nickname = this.owner.newNickName;
        AccountHelper instance = AccountHelper.getInstance(this.owner.context);
        // commit writes at once, so the preference is stored before the activity finishes.
        instance.prefs.edit().putString("nick_name", this.owner.newNickName).commit();
        ChangePasswordActivity.showToastMessage(this.owner, this.owner.getString(R.string.user_name_modify_success));
        this.owner.finish();
        return;
      case 5001:
        ChangePasswordActivity.showToastMessage(this.owner, (String) msg.obj);
        return;
      default:
        return;
    }
  }
}
