/*
 * An animator listener for a popup menu's content view. It makes the view visible when the
 * animation starts, and at the end applies the target visibility unless the animation was
 * cancelled.
 */
package app.ui;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

final class VisibilityAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    final PopupMenuHolder owner;
    final int visibility;
    private boolean cancelled = false;

    VisibilityAnimationListener(PopupMenuHolder popupMenuHolder, int visibility2) {
        owner = popupMenuHolder;
        visibility = visibility2;
    }

    @Override
    public final void onAnimationStart(View arg0) {
        owner.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(View arg0) {
        // After a cancel, the view stays VISIBLE from the start callback. The flag is never reset,
        // so each animation needs a new listener.
        if (!cancelled) {
            owner.contentView.setVisibility(visibility);
        }
    }

    @Override
    public final void onAnimationCancel(View arg0) {
        cancelled = true;
    }
}
