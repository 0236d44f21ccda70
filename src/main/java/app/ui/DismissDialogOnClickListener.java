/*
 * Click handler built with a BankcardInfoActivity and a CustomDialog; a tap hands that activity to
 * the static openFollowUpActivity and then closes the dialog it was given.
 */
package app.ui;

import android.view.View;

final class DismissDialogOnClickListener implements View.OnClickListener {
  private BankcardInfoActivity activity;
  private CustomDialog dialog;

  DismissDialogOnClickListener(BankcardInfoActivity bankcardInfoActivity,
      CustomDialog customDialog) {
    this.activity = bankcardInfoActivity;
    this.dialog = customDialog;
  }

  @Override
  public final void onClick(View view) {
	  // openFollowUpActivity runs on the activity before this dialog is dismissed.
	  BankcardInfoActivity.openFollowUpActivity(activity);
	  dialog.dismiss();
  }
}
