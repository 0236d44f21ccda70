/*
 * Animation listener for a Snackbar: on start it fades in the views held by the object Snackbar.ˋ
 * returns, and on end it calls Snackbar.ˏ.
 */
package app.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

public final class SnackbarAnimatorListener extends
		ViewPropertyAnimatorListenerAdapter {

	final Snackbar snackbar;

	public SnackbarAnimatorListener(Snackbar snackbar) {
		this.snackbar = snackbar;
	}

	@Override
	public final void onAnimationStart(View view) {
		Snackbar.u2ca contentViewCallback = Snackbar.ˋ(this.snackbar);
		// Each view is made fully transparent, then animated to opaque over 180 ms after a 70 ms
		// delay; the second view fades only if visible.
		ViewCompat.setAlpha(contentViewCallback.ॱ, 0.0F);
		ViewCompat.animate(contentViewCallback.ॱ).alpha(1.0F).setDuration(180L)
				.setStartDelay(70L).start();
		if (contentViewCallback.ˏ.getVisibility() == View.VISIBLE) {
			ViewCompat.setAlpha(contentViewCallback.ˏ, 0.0F);
			ViewCompat.animate(contentViewCallback.ˏ).alpha(1.0F)
					.setDuration(180L).setStartDelay(70L).start();
		}
	}

	@Override
	public final void onAnimationEnd(View view) {
		Snackbar.ˏ();
	}
}
