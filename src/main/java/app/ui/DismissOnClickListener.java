package app.ui;

import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
  private DialogHost dialogHost;

  DismissOnClickListener(DialogHost host) {
    this.dialogHost = host;
  }

  @Override
  public final void onClick(View view) {
    // The dialog is dismissed first, then goBack runs on the same host.
    dialogHost.dismissDialog();
    DialogHost.goBack(dialogHost);
  }
}
