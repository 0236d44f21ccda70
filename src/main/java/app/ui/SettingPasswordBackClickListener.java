package app.ui;

import android.view.View;

final class SettingPasswordBackClickListener
  implements View.OnClickListener
{
  private HostActivity3 owner;
  
  SettingPasswordBackClickListener(HostActivity3 paramHostActivity3)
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
