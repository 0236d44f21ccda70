/*
 * Ties one advertisement entry to a view click: each click opens that entry's detail through
 * SplashScreenActivity.openAdvDetail, passing the activity and the bean fixed at construction.
 */
package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.activity.SplashScreenActivity;
import com.selrania.zhaozhaolicai.bean.AdvItemBean;

public final class AdClickListener
  implements View.OnClickListener
{
  private SplashScreenActivity activity;
  private AdvItemBean bean;
  
  public AdClickListener(SplashScreenActivity activity, AdvItemBean bean)
  {
    this.activity = activity;
    this.bean = bean;
  }
  
  public final void onClick(View view)
  {
    SplashScreenActivity.openAdvDetail(this.activity, this.bean);
  }
}
