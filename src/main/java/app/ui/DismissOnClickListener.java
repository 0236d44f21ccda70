package app.ui;

import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
  private RechargeConfirmFragment dialogHost;

  DismissOnClickListener(RechargeConfirmFragment host) {
    this.dialogHost = host;
  }

  @Override
  public final void onClick(View view) {
    // The dialog is dismissed first, then goBack runs on the same host.
    dialogHost.dismissDialog();
    RechargeConfirmFragment.goBack(dialogHost);
  }
}
