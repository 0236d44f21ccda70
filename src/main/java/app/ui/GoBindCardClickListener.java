package app.ui;

import android.view.View;

final class GoBindCardClickListener
  implements View.OnClickListener
{
  private HostActivity4 owner;
  private CustomDialog dialog;
  
  GoBindCardClickListener(HostActivity4 owner, CustomDialog dialog)
  {
    this.owner = owner;
    this.dialog = dialog;
  }
  
  /**
   * Dismisses the dialog before calling back into the owning activity.
   */
  public final void onClick(View view)
  {
    this.dialog.dismiss();
    HostActivity4.openBindCardPage(this.owner);
  }
}
