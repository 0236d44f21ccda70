/*
 * Back action for ChangePasswordActivity. It counts a page view and finishes the activity without
 * checking or saving any input the activity holds.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ModifyNickBackClickListener implements View.OnClickListener {
  private ChangePasswordActivity activity;

  ModifyNickBackClickListener(ChangePasswordActivity changePasswordActivity) {
    this.activity = changePasswordActivity;
  }

  @Override
  public final void onClick(View view) {
    // Logs the "total_pv" event against this activity, then closes it.
    MobclickAgent.onEvent(activity, "total_pv");
    activity.finish();
  }
}
