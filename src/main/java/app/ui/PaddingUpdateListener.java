package app.ui;

import android.animation.ValueAnimator;

final class PaddingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	
	private ExpandableRowView owner;
	
	PaddingUpdateListener(ExpandableRowView owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// The animator must produce Integer values. Only the top padding changes; the other sides
		// keep their current values.
		int paddingTop = (Integer) valueAnimator.getAnimatedValue();
		owner.contentView.setPadding(owner.contentView.getPaddingLeft(), paddingTop,
			owner.contentView.getPaddingRight(), owner.contentView.getPaddingBottom());
	}

}
