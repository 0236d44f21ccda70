/*
 * On click, closes the owning ConfirmDialog and only then calls its loadData, always in that
 * order.
 */
package app.ui;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  private ConfirmDialog owner;

  ConfirmClickListener(ConfirmDialog paramConfirmDialog) {
    this.owner = paramConfirmDialog;
  }

  public final void onClick(View paramView) {
    this.owner.closeDialog();
    this.owner.loadData();
  }
}
