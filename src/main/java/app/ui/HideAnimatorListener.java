/*
 * Animator listener that makes the owner's delegate view visible when the animation starts, and
 * when it ends restores full alpha, detaches itself and clears the delegate's animator reference.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends ViewPropertyAnimatorListenerAdapter
{
    final PopupShower owner;
    
    HideAnimatorListener(final PopupShower owner) {
        super();
        this.owner = owner;
    }
    
    public void onAnimationEnd(final View view) {
        ViewCompat.setAlpha(owner.delegate.view, 1.0f);
        owner.delegate.animator.setListener(null);
        owner.delegate.animator = null;
    }
    
    public void onAnimationStart(final View view) {
        owner.delegate.view.setVisibility(0);
    }
}
