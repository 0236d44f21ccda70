/*
 * Pull-to-refresh hooks for HomeFragment. A refresh marks refreshPending and reloads, and is
 * allowed only when the view cannot scroll up. Load-more does nothing.
 */
package app.ui;

import android.view.View;

final class PagerTabListener implements PtrFrame.Handler {
    private HomeFragment owner;

    PagerTabListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onRefresh() {
        owner.refreshPending = true;
        owner.reloadAfterLogin();
    }

    @Override
    public final boolean canRefresh(View view) {
        return !ViewFilter.canScrollUp(view);
    }

    @Override
    public final void onLoadMore() {

    }
}
