/*
 * Resets a view to full opacity and zero X/Y translation when its item animation ends, then
 * removes its holder from the animator's in-flight set and reports that all animations are
 * finished once none are pending.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class AnimationEndListener extends AnimationAdapter.AnimatorListenerBase {
    final AnimationAdapter itemAnimator;
    final AnimationAdapter.ViewHolderInfo viewHolderInfo;
    final ViewPropertyAnimatorCompat animator;
    AnimationEndListener(AnimationAdapter animationAdapter, AnimationAdapter.ViewHolderInfo holderInfo, ViewPropertyAnimatorCompat compat) {
        itemAnimator = animationAdapter;
        viewHolderInfo = holderInfo;
        animator = compat;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        // Clearing the listener first stops this callback from firing again for a later animation
        // that reuses the same view animator.
        animator.setListener(null);
        ViewCompat.setAlpha(view, 1.0f);
        ViewCompat.setTranslationX(view, 0.0f);
        ViewCompat.setTranslationY(view, 0.0f);
        // Tell the animator's listener, if any, that this holder is done
        RecyclerView.u2cb baseAnimator = itemAnimator;
        RecyclerView.auX holder = viewHolderInfo.holder;
        if (baseAnimator.ʽ != null) {
            baseAnimator.ʽ.ˋ(holder);
        }
        // The holder is removed before the pending check, so the holder that finishes last is the
        // one that triggers dispatchAnimationsFinished.
        itemAnimator.animatingHolders.remove(viewHolderInfo.holder);
        AnimationAdapter animationAdapter = itemAnimator;
        if (!animationAdapter.hasPendingAnimations()) {
            animationAdapter.dispatchAnimationsFinished();
        }
    }
}
