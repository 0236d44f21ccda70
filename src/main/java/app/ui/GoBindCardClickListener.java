/*
 * Click handler for a CustomDialog shown from PrivilegeFragment. It closes that dialog and then
 * opens the bind-card page through the fragment's static helper.
 */
package app.ui;

import android.view.View;

final class GoBindCardClickListener
  implements View.OnClickListener
{
  private PrivilegeFragment owner;
  private CustomDialog dialog;
  
  GoBindCardClickListener(PrivilegeFragment owner, CustomDialog dialog)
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
    PrivilegeFragment.openBindCardPage(this.owner);
  }
}
