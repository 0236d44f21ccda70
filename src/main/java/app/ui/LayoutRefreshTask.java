/*
 * Runnable that holds a staggered grid layout manager, so that a static call taking that manager
 * can be posted and run later.
 */
package app.ui;

import android.support.v7.widget.StaggeredGridLayoutManager;

public final class LayoutRefreshTask
    implements Runnable
{

    final StaggeredGridLayoutManager manager;

    public LayoutRefreshTask(StaggeredGridLayoutManager staggeredgridlayoutmanager)
    {
        manager = staggeredgridlayoutmanager;
    }

    @Override
    public final void run()
    {
        StaggeredGridLayoutManager.ˊ(manager);
    }
}
