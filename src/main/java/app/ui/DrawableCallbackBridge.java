/*
 * Passes a wrapped drawable's invalidate, schedule and unschedule requests up to the owning
 * DrawableWrapper2, so the change reaches whoever draws the owner.
 */
package app.ui;

import android.graphics.drawable.Drawable;

class DrawableCallbackBridge implements Drawable.Callback {
    final DrawableWrapper2 owner;

    DrawableCallbackBridge(DrawableWrapper2 owner) {
        this.owner = owner;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        owner.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        owner.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        owner.unscheduleSelf(what);
    }
}
