package app.ui;

import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
  private DialogHost dialogHost;

  DismissOnClickListener(DialogHost host) {
    this.dialogHost = host;
  }

  @Override
  public final void onClick(View view) {
    // The dialog is dismissed first, then access$3200 runs on the same host.
    dialogHost.dismissDialog();
    DialogHost.access$3200(dialogHost);
  }
}
