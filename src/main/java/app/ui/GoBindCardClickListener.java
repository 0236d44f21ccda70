package app.ui;

import android.view.View;

final class GoBindCardClickListener
  implements View.OnClickListener
{
  private HostActivity4 owner;
  private CustomDialog dialog;
  
  GoBindCardClickListener(HostActivity4 paramHostActivity4, CustomDialog paramDialog2)
  {
    this.owner = paramHostActivity4;
    this.dialog = paramDialog2;
  }
  
  /**
   * Dismisses the dialog before calling back into the owning activity.
   */
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    HostActivity4.openBindCardPage(this.owner);
  }
}
