/*
 * Finishes one item-removal animation for ItemAnimatorImpl. When the animation ends, the view is
 * reset to its resting state, the holder is dropped from pendingRemovals, and the owner dispatches
 * a finished event if nothing is left pending.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ItemRemoveAnimatorListener extends ItemAnimatorImpl.AnimatorListenerBase {

        final ItemAnimatorImpl owner;

        final ItemAnimatorImpl.ViewHolderInfo info;

        final ViewPropertyAnimatorCompat animator;

        final View itemView;

        ItemRemoveAnimatorListener(ItemAnimatorImpl impl, ItemAnimatorImpl.ViewHolderInfo info, ViewPropertyAnimatorCompat animator, View view) {
            super();
            owner = impl;
            this.info = info;
            this.animator = animator;
            itemView = view;
        }
        @Override
        public void onAnimationStart(View view) {}

        @Override
        public void onAnimationEnd(View view) {
            // The listener is detached first so the same animator can't call back into this
            // removal on a later animation.
            animator.setListener(null);
            // The view may be reused, so its alpha and translation go back to 1 and 0.
            ViewCompat.setAlpha(itemView, 1);
            ViewCompat.setTranslationX(itemView, 0);
            ViewCompat.setTranslationY(itemView, 0);

            RecyclerView.u2cb itemAnimator = owner;
            RecyclerView.auX holder = info.holder;
            if (itemAnimator.ʽ != null) {
                itemAnimator.ʽ.ˋ(holder);
            }
            // The holder leaves pendingRemovals before hasPending is checked, so the finished
            // dispatch counts this removal as done.
            owner.pendingRemovals.remove(info.holder);
            if (!owner.hasPending()) {
                owner.dispatchAnimationsFinished();
            }
        }

    }
