/*
 * Wraps one call to the owner's params.updateLayout with two views fixed at construction, so that
 * call can be queued and run later.
 */
package app.ui;

import android.view.View;

final class PostLayoutRunnable implements Runnable {
	
	final CardNumberMasker owner;
	final View firstView;
	final View secondView;
	
	PostLayoutRunnable(CardNumberMasker owner, View firstView, View secondView) {
		this.owner = owner;
		this.firstView = firstView;
		this.secondView = secondView;
	}

	@Override
	public void run() {
		owner.params.updateLayout(firstView, secondView);
	}

}
