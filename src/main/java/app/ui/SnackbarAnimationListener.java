/*
 * Calls a static Snackbar method once an animation ends, while start and repeat events do nothing.
 */
package app.ui;

import android.support.design.widget.Snackbar;
import android.view.animation.Animation;

public final class SnackbarAnimationListener implements Animation.AnimationListener {
  final Snackbar snackbar;

  public SnackbarAnimationListener(Snackbar snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {}

  @Override
  public final void onAnimationStart(Animation animation) {}

  @Override
  public final void onAnimationEnd(Animation animation) {
    Snackbar.ˏ();
  }
}
