/*
 * Listens to a snackbar's hide animation. On start it fades the ॱ content view, and the ˏ view if
 * visible, from opaque to transparent over 180 ms. On end it passes the snackbar to Snackbar.ॱ.
 */
package app.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

public final class SnackbarHideListener extends ViewPropertyAnimatorListenerAdapter {
    final Snackbar snackbar;
    final int duration;

    SnackbarHideListener(Snackbar snackbar, int duration) {
        this.snackbar = snackbar;
        this.duration = duration;
    }

    @Override
    public final void onAnimationStart(View view) {
        Snackbar snackbar = this.snackbar;
        Snackbar.u2ca contentViews = Snackbar.ˋ(snackbar);
        ViewCompat.setAlpha(contentViews.ॱ, 1.0F);
        ViewCompat.animate(contentViews.ॱ).alpha(0.0F).setDuration(180L).setStartDelay(0L).start();
        // Visibility 0 is View.VISIBLE; a hidden ˏ view keeps its alpha unchanged.
        if (contentViews.ˏ.getVisibility() == 0) {
            ViewCompat.setAlpha(contentViews.ˏ, 1.0F);
            ViewCompat.animate(contentViews.ˏ).alpha(0.0F).setDuration(180L).setStartDelay(0L).start();
        }
    }

    @Override
    public final void onAnimationEnd(View view) {
        // This runs only once the animation ends, after the fades above have been started.
        Snackbar.ॱ(snackbar);
    }
}
