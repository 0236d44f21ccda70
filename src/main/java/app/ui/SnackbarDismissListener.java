/*
 * Animation listener that acts only at the end of an animation, passing the held snackbar to
 * Snackbar.ॱ; start and repeat do nothing.
 */
package app.ui;

import android.support.design.widget.Snackbar;
import android.view.animation.Animation;

public final class SnackbarDismissListener implements Animation.AnimationListener {
	final Snackbar snackbar;
	final int duration;

	SnackbarDismissListener(Snackbar snackbar, int duration) {
		this.snackbar = snackbar;
		this.duration = duration;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Snackbar.ॱ(snackbar);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
