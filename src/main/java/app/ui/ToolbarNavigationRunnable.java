/*
 * Runnable that keeps a Toolbar and, when run, calls that toolbar's ॱ method.
 */
package app.ui;

import android.support.v7.widget.Toolbar;

public final class ToolbarNavigationRunnable implements Runnable {
    final Toolbar toolbar;

    public ToolbarNavigationRunnable(Toolbar toolbar1) {
        toolbar = toolbar1;
    }

    @Override
    public final void run() {
        toolbar.ॱ();
    }
}
