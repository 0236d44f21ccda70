/*
 * Smooth-scrolls a SnapScrollView horizontally to centre a target view, then clears the scroller's
 * pendingTask.
 */
package app.ui;

import android.view.View;

final class ScrollCenterTask implements Runnable {
    final SnapScrollView scroller;
    final View target;

    ScrollCenterTask(SnapScrollView scroller, View target) {
        this.scroller = scroller;
        this.target = target;
    }

    @Override
    public final void run() {
        SnapScrollView snapScrollView = scroller;
        View targetView = target;
        // Example: target left 300, width 100, scroller width 500 gives 300 - 200 = 100.
        int scrollX = targetView.getLeft() - (snapScrollView.getWidth() - targetView.getWidth()) / 2;
        snapScrollView.smoothScrollTo(scrollX, 0);
        snapScrollView.pendingTask = null;
    }
}
