/*
 * Finishes the remove animation of one ViewHolder for ItemAnimatorImpl. When the animation ends it
 * detaches itself, restores full alpha, notifies the animator's listener and drops the holder from
 * pendingRemovals. It then reports the whole run as finished once the animator is no longer
 * running.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class RecyclerRemoveAnimListener extends AnimatorAdapter {
    final ViewPropertyAnimatorCompat animator;
    final RecyclerView.ViewHolder holder;
    final ItemAnimatorImpl owner;

    RecyclerRemoveAnimListener(ItemAnimatorImpl owner, RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
        super((byte) 0);
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        // The listener is cleared so later animations on the same view don't call this end handler
        // again.
        this.animator.setListener(null);
        // Alpha goes back to 1 because the removed view may be reused and would otherwise stay
        // faded out.
        ViewCompat.setAlpha(view, 1.0f);
        ItemAnimatorImpl itemAnimator = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        if (itemAnimator.mListener != null) {
            itemAnimator.mListener.ˋ(viewHolder);
        }
        this.owner.pendingRemovals.remove(this.holder);
        ItemAnimatorImpl itemAnimator2 = this.owner;
        if (!itemAnimator2.isRunning()) {
            itemAnimator2.dispatchFinish();
        }
    }
}
