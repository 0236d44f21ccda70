/*
 * Holds the HostActivity3 it was built with, so a back button can end that activity without
 * reaching into its fields.
 */
package app.ui;

import android.view.View;

final class SettingPasswordBackClickListener
  implements View.OnClickListener
{
  private HostActivity3 owner;
  
  SettingPasswordBackClickListener(HostActivity3 owner)
  {
    this.owner = owner;
  }
  
  /**
   * Closes the owning activity on any click.
   */
  public final void onClick(View view)
  {
    this.owner.finish();
  }
}
