package app.ui;

import android.view.View;

final class DismissClickListener2
  implements View.OnClickListener
{
  private HostActivity4 owner;
  private CustomDialog dialog;
  
  DismissClickListener2(HostActivity4 paramHostActivity4, CustomDialog paramDialog2)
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
