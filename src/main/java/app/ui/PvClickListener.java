package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.activity.SplashScreenActivity;
import com.umeng.analytics.MobclickAgent;

public final class PvClickListener
  implements View.OnClickListener
{
  private SplashScreenActivity activity;
  
  public PvClickListener(SplashScreenActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    // MobclickAgent.onEvent runs with the total_pv key before the activity handles the click.
    MobclickAgent.onEvent(this.activity, "total_pv");
    SplashScreenActivity.goToMainActivity(this.activity);
  }
}
