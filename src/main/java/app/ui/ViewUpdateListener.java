/*
 * On every animation frame, invalidates the parent of the holder's content view so the parent
 * redraws; that parent must be a View for the cast to succeed.
 */
package app.ui;

import android.support.v4.view.ViewPropertyAnimatorUpdateListener;
import android.view.View;

final class ViewUpdateListener implements ViewPropertyAnimatorUpdateListener {

	final SnackbarContainer holder;

	ViewUpdateListener(SnackbarContainer holder) {
		this.holder = holder;
	}

	@Override
	public final void onAnimationUpdate(View view) {
		((View) this.holder.contentView.getParent()).invalidate();
	}
}
