/*
 * After host.prepare(), slides host.view back to translationY 0 with the host's listener attached,
 * and stores the new animator in host.animator.
 */
package app.ui;

import android.support.v4.view.ViewCompat;

final class TranslateInRunnable implements Runnable {
    final TranslateTarget host;
    
    TranslateInRunnable(TranslateTarget host) {
        this.host = host;
    }
    
    @Override
    public final void run() {
        host.prepare();
        host.animator = ViewCompat.animate(host.view).translationY(0.0f).setListener(host.listener);
    }
}
