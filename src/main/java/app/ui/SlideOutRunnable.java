/*
 * Slides the bar up and out of view.
 */
package app.ui;

import android.support.v4.view.ViewCompat;

final class SlideOutRunnable implements Runnable {
    final SlidingBarController owner;

    SlideOutRunnable(SlidingBarController ownerParam) {
        this.owner = ownerParam;
    }

    @Override
    public final void run() {
        // Any running animation is cancelled first, so two animators never move the bar at once.
        this.owner.cancelAnimation();
        // Moving up by the bar's own height hides it fully; before layout getHeight returns 0, so
        // the bar would not move. The animator is kept so a later cancel can stop it.
        this.owner.animator = ViewCompat.animate(this.owner.barView)
                .translationY(-this.owner.barView.getHeight())
                .setListener(this.owner.hideListener);
    }
}
