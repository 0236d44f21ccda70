/*
 * Listener for an animation run by ItemAnimatorImpl. On cancel it restores the view's alpha to
 * fully opaque. On end it unhooks itself, passes the holder to ʽ's ˋ method when ʽ is set, drops
 * the holder from removeAnimations and, once nothing is still running, calls
 * dispatchFinishedWhenDone.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class RemoveAnimatorListener extends ItemAnimatorImpl.AnimatorAdapter {

    final ItemAnimatorImpl adapter;
    final RecyclerView.auX holder;
    final ViewPropertyAnimatorCompat animator;

    RemoveAnimatorListener(ItemAnimatorImpl itemAnimatorImpl, RecyclerView.auX viewHolder, ViewPropertyAnimatorCompat viewPropertyAnimatorCompat) {
        adapter = itemAnimatorImpl;
        holder = viewHolder;
        animator = viewPropertyAnimatorCompat;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationCancel(View view) {
        // Restores full opacity, which the animation may have lowered before it was cancelled.
        ViewCompat.setAlpha(view, 1.0f);
    }

    @Override
    public final void onAnimationEnd(View view) {
        // Clearing the listener first stops the animator from calling this listener again for
        // later animations on the same view.
        animator.setListener(null);
        RecyclerView.u2cb itemAnimator = adapter;
        RecyclerView.auX viewHolder = holder;
        if (itemAnimator.ʽ != null) {
            itemAnimator.ʽ.ˋ(viewHolder);
        }
        // The holder leaves removeAnimations before the isRunning check, so it no longer counts as
        // running.
        adapter.removeAnimations.remove(holder);
        if (!adapter.isRunning()) {
            adapter.dispatchFinishedWhenDone();
        }
    }
}
