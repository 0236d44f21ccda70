/*
 * Runs one queued batch of item moves for a RecyclerView item animator. For each MoveInfo it
 * computes the distance moved and animates translation back to zero on each axis that changed. It
 * also registers the holder in animator.animations and starts the animation with the animator's
 * duration and a MoveAnimatorListener that receives both deltas. For example, fromX 10 and toX 40
 * give deltaX 30, so translationX animates to 0; with deltaY 0, translationY is left untouched.
 * After the loop the batch is emptied and dropped from animator.movesPending.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

final class ItemAnimationRunnable implements Runnable {
    final ItemAnimatorImpl animator;
    final ArrayList pendingMoves;

    ItemAnimationRunnable(ItemAnimatorImpl itemAnimator, ArrayList moves) {
        animator = itemAnimator;
        pendingMoves = moves;
    }

    @Override
    public final void run() {
        Iterator iterator = pendingMoves.iterator();
        while (iterator.hasNext()) {
            ItemAnimatorImpl.MoveInfo moveInfo = (ItemAnimatorImpl.MoveInfo) iterator.next();
            ItemAnimatorImpl itemAnimator = animator;
            RecyclerView.ViewHolder holder = moveInfo.holder;
            int fromX = moveInfo.fromX;
            int fromY = moveInfo.fromY;
            int toX = moveInfo.toX;
            int toY = moveInfo.toY;
            View view = holder.itemView;
            int deltaX = toX - fromX;
            int deltaY = toY - fromY;
            if (deltaX != 0) {
                ViewCompat.animate(view).translationX(0.0F);
            }
            if (deltaY != 0) {
                ViewCompat.animate(view).translationY(0.0F);
            }
            // ViewCompat.animate returns the same animator for a given view, so the translations
            // set above belong to this animation.
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
            itemAnimator.animations.add(holder);
            animation.setDuration(itemAnimator.duration).setListener(new MoveAnimatorListener(itemAnimator, holder, deltaX, deltaY, animation)).start();
        }
        // Clearing the list after the loop keeps these moves from being started a second time.
        pendingMoves.clear();
        animator.movesPending.remove(pendingMoves);
    }
}
