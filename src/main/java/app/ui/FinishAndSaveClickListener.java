package app.ui;

import android.view.View;

final class FinishAndSaveClickListener
  implements View.OnClickListener
{
  private BaseActivity2 owner;
  
  FinishAndSaveClickListener(BaseActivity2 paramBaseActivity2)
  {
    this.owner = paramBaseActivity2;
  }
  
  /**
   * Runs the owner's accessor step, then finishes the activity.
   */
  public final void onClick(View paramView)
  {
    BaseActivity2.access$2900(this.owner);
    this.owner.finish();
  }
}
