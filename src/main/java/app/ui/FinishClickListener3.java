package app.ui;

import android.view.View;

final class FinishClickListener3
  implements View.OnClickListener
{
  private HostActivity3 owner;
  
  FinishClickListener3(HostActivity3 paramHostActivity3)
  {
    this.owner = paramHostActivity3;
  }
  
  /**
   * Closes the owning activity on any click.
   */
  public final void onClick(View paramView)
  {
    this.owner.finish();
  }
}
