package app.ui;

import android.view.View;


final class TabStripListener implements PtrFrame.Handler {
  private HostActivity4 owner;

  TabStripListener(HostActivity4 paramHostActivity4) {
    this.owner = paramHostActivity4;
  }

  public final void onRefresh() {}

  /**
   * True only when the view can no longer scroll up.
   */
  public final boolean canRefresh(View paramView) {
    return !ViewFilter.canScrollUp(paramView);
  }

  /**
   * Runs the owner's steps around reload() in this fixed order.
   */
  public final void onLoadMore() {
    HostActivity4.markRefreshing(this.owner);
    HostActivity4.reload(this.owner);
  }
}
