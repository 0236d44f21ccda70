package app.ui;

import android.view.View;


final class TabStripListener implements PtrFrame.Handler {
  private HostActivity4 owner;

  TabStripListener(HostActivity4 owner) {
    this.owner = owner;
  }

  public final void onRefresh() {}

  /**
   * True only when the view can no longer scroll up.
   */
  public final boolean canRefresh(View content) {
    return !ViewFilter.canScrollUp(content);
  }

  /**
   * Runs the owner's steps around reload() in this fixed order.
   */
  public final void onLoadMore() {
    HostActivity4.markRefreshing(this.owner);
    HostActivity4.reload(this.owner);
  }
}
