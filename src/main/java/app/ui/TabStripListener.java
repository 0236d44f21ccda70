package app.ui;

import android.view.View;


/**
 * Pull handling for a PrivilegeFragment: a pull may start only when the content cannot scroll
 * further up, and load-more marks the fragment as refreshing before reloading it.
 */
final class TabStripListener implements PtrFrame.Handler {
  private PrivilegeFragment owner;

  TabStripListener(PrivilegeFragment owner) {
    this.owner = owner;
  }

  public final void onRefresh() {}

  public final boolean canRefresh(View content) {
    return !ViewFilter.canScrollUp(content);
  }

  public final void onLoadMore() {
    PrivilegeFragment.markRefreshing(this.owner);
    PrivilegeFragment.reload(this.owner);
  }
}
