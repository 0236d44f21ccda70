/*
 * A Drawable that forwards drawing, state, bounds, level, tint and metrics to one wrapped
 * drawable. It also registers itself as that drawable's callback, so invalidate and schedule
 * requests from the wrapped drawable are re-raised as its own.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableWrapper3 extends Drawable implements Drawable.Callback {
    /**
     * Nearly every override dereferences this without a null check, so it must be non-null before
     * the wrapper is drawn, measured or configured.
     */
    private Drawable wrappedDrawable;

    /**
     * Going through setWrappedDrawable means the callback is registered at construction time as
     * well.
     */
    public DrawableWrapper3(Drawable drawable) {
        setWrappedDrawable(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        // The wrapped drawable draws within the bounds copied to it by onBoundsChange.
        this.wrappedDrawable.draw(canvas);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // The base class calls this after the wrapper's own bounds change, which keeps the wrapped
        // drawable drawing in exactly the same rectangle.
        this.wrappedDrawable.setBounds(bounds);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.wrappedDrawable.setChangingConfigurations(configs);
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }

    @Override
    public void setDither(boolean dither) {
        this.wrappedDrawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.wrappedDrawable.setFilterBitmap(filter);
    }

    @Override
    public void setAlpha(int alpha) {
        this.wrappedDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.wrappedDrawable.setColorFilter(cf);
    }

    @Override
    public boolean isStateful() {
        return this.wrappedDrawable.isStateful();
    }

    @Override
    public boolean setState(int[] state) {
        return this.wrappedDrawable.setState(state);
    }

    @Override
    public int[] getState() {
        return this.wrappedDrawable.getState();
    }

    @Override
    public void jumpToCurrentState() {
        // These calls go through DrawableCompat, which applies them only on platform versions that
        // support them.
        DrawableCompat.jumpToCurrentState(this.wrappedDrawable);
    }

    @Override
    public Drawable getCurrent() {
        // This returns the wrapped drawable's current drawable, not this wrapper.
        return this.wrappedDrawable.getCurrent();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Because of short-circuit evaluation, the wrapped drawable is not called when super
        // reports a change. For example, with a visibility change from false to true, super
        // returns true and the wrapped drawable's visibility is left as it was.
        return super.setVisible(visible, restart) || this.wrappedDrawable.setVisible(visible, restart);
    }

    @Override
    public int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }

    @Override
    public Region getTransparentRegion() {
        return this.wrappedDrawable.getTransparentRegion();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return this.wrappedDrawable.getPadding(padding);
    }

    /**
     * These three callbacks arrive from the wrapped drawable because setWrappedDrawable registered
     * this object as its callback. They are passed on to whatever holds this wrapper.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // The result tells the base class whether the level change needs a redraw.
        return this.wrappedDrawable.setLevel(level);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.wrappedDrawable, mirrored);
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(this.wrappedDrawable, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(this.wrappedDrawable, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
    }

    public Drawable getWrappedDrawable() {
        return this.wrappedDrawable;
    }

    /**
     * The old drawable's callback is cleared so it stops invalidating this wrapper. A null
     * argument only detaches the old drawable.
     */
    public void setWrappedDrawable(Drawable wrapped) {
        if (this.wrappedDrawable != null) {
            this.wrappedDrawable.setCallback(null);
        }
        this.wrappedDrawable = wrapped;
        if (wrapped != null) {
            wrapped.setCallback(this);
        }
    }
}
