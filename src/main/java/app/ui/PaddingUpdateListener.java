/*
 * Animates only the top padding of the owner's container, copying the current left, right and
 * bottom padding on each frame.
 */
package app.ui;

import android.animation.ValueAnimator;

final class PaddingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	
	private ExpandableRowView owner;
	
	PaddingUpdateListener(ExpandableRowView owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// Needs an animator producing Integer values, as from ofInt.
		int paddingTop = (Integer) valueAnimator.getAnimatedValue();
		owner.container.setPadding(owner.container.getPaddingLeft(), paddingTop,
			owner.container.getPaddingRight(), owner.container.getPaddingBottom());
	}

}
