/*
 * Applies the end state of a background fade: the target layout takes the stored color and the
 * second layout is set GONE.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

final class BackgroundFadeListener extends AnimatorListenerAdapter {
	
	private int backgroundColor;
	private FrameLayout targetLayout;
	private FrameLayout hiddenLayout;
	
	BackgroundFadeListener(FrameLayout targetLayout, int color, FrameLayout hiddenLayout) {
		this.targetLayout = targetLayout;
		this.backgroundColor = color;
		this.hiddenLayout = hiddenLayout;
	}
	
	public void onAnimationEnd(Animator animation) {
		targetLayout.setBackgroundColor(backgroundColor);
		hiddenLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Cancel does the same as end, so an interrupted fade still leaves the final color and a
	 * hidden layout.
	 */
	public void onAnimationCancel(Animator animation) {
		targetLayout.setBackgroundColor(backgroundColor);
		hiddenLayout.setVisibility(View.GONE);
	}

}
