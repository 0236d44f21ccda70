/*
 * Shows a Panel only if its view exists and is attached to a window; otherwise the run does
 * nothing and is not retried.
 */
package app.ui;

import android.view.View;

final class WindowTokenRunnable implements Runnable {
    final Panel target;

    WindowTokenRunnable(Panel target) {
        this.target = target;
    }

    @Override
    public final void run() {
        View view = target.getView();
        if (view != null && view.getWindowToken() != null) {
            target.show();
        }
    }
}
