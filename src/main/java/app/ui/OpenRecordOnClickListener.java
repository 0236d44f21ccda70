/*
 * On click, logs the analytics event "total_pv" through MobclickAgent with the HomeActivity as
 * context, then starts PersonInfoActivity from that same activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class OpenRecordOnClickListener implements View.OnClickListener {
  private HomeActivity activity;

  OpenRecordOnClickListener(HomeActivity myActivity) {
    this.activity = myActivity;
  }

  @Override
  public final void onClick(View view) {
    MobclickAgent.onEvent(activity, "total_pv");
    activity.startActivity(new Intent(activity, PersonInfoActivity.class));
  }
}
