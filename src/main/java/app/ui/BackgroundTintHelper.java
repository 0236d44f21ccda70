/*
 * Keeps a view's background tint in step with its background drawable, and reapplies it whenever
 * the background, the tint list or the tint mode changes. Up to three TintInfo sources exist: one
 * found from the background resource, one set directly through setInternalBackgroundTint or
 * setSupportBackgroundTintMode, and one read back from the framework on API 21.
 * applySupportBackgroundTint picks the first that applies, in the order framework, internal,
 * background, and hands it to TintManager.applyTint with the view's current drawable state.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.view.View;

class BackgroundTintHelper {
    /**
     * Tint list found for the background resource, or given to setSupportBackgroundTintList; it is
     * reset to null whenever a null list is given.
     */
    private TintInfo backgroundTint;
    private final View view;

    /**
     * When present, this wins over backgroundTint in applySupportBackgroundTint. It also supplies
     * the mode that getSupportBackgroundTintMode reports.
     */
    private TintInfo internalTint;
    /**
     * Scratch object reused by applyFrameworkTintIfNeeded; its fields are reset on every call.
     */
    private TintInfo frameworkTint;
    private final TintManager tintManager;

    BackgroundTintHelper(View view, TintManager tintManager) {
        this.view = view;
        this.tintManager = tintManager;
    }

    /**
     * Reads three attributes. The background resource id (-1 if unreadable) is passed to
     * tintManager, and a tint found there becomes backgroundTint. The backgroundTint and
     * backgroundTintMode attributes go to the view through ViewCompat instead. recycle() sits in
     * finally, so the TypedArray is returned even when a lookup throws.
     */
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final TypedArray array = view.getContext().obtainStyledAttributes(attrs,
                R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            if (array.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                final ColorStateList tint = tintManager.getTintList(view.getContext(),
                        array.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1));
                if (tint != null) {
                    setSupportBackgroundTintList(tint);
                }
            }

            if (array.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                ViewCompat.setBackgroundTintList(view, array.getColorStateList(
                        R.styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (array.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ViewCompat.setBackgroundTintMode(view, DrawableTint.toPorterDuffMode(
                        array.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1)));
            }
        } finally {
            array.recycle();
        }
    }

    /**
     * With no tintManager the list is null, which clears backgroundTint before the tint is
     * reapplied.
     */
    void setBackgroundResource(int resId) {
        setSupportBackgroundTintList(tintManager != null
                ? tintManager.getTintList(view.getContext(), resId)
                : null);
    }

    /**
     * A drawable set directly has no resource id to look a tint up by, so the resource-derived
     * tint is cleared.
     */
    void onSetBackgroundDrawable(Drawable drawable) {
        setSupportBackgroundTintList(null);
    }

    void setInternalBackgroundTint(ColorStateList tintList) {
        if (internalTint == null) {
            internalTint = new TintInfo();
        }
        internalTint.tintList = tintList;
        internalTint.hasTintList = true;
        applySupportBackgroundTint();
    }

    /**
     * Reports only backgroundTint; a list set through setInternalBackgroundTint is not returned
     * here.
     */
    ColorStateList getSupportBackgroundTintList() {
        return backgroundTint != null ? backgroundTint.tintList : null;
    }

    void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (internalTint == null) {
            internalTint = new TintInfo();
        }
        internalTint.tintMode = tintMode;
        internalTint.hasTintMode = true;
        applySupportBackgroundTint();
    }

    PorterDuff.Mode getSupportBackgroundTintMode() {
        return internalTint != null ? internalTint.tintMode : null;
    }

    /**
     * Nothing is tinted while the view has no background. On API 21, a tint or mode readable from
     * the view through ViewCompat is applied and stops the other two sources from being used.
     */
    void applySupportBackgroundTint() {
        final Drawable background = view.getBackground();

        if (background != null) {
            // on API 21 a tint set through the framework is applied instead
            if (Build.VERSION.SDK_INT == 21 && applyFrameworkTintIfNeeded(background)) {
                return;
            }

            if (internalTint != null) {
                TintManager.applyTint(background, internalTint, view.getDrawableState());
            } else if (backgroundTint != null) {
                TintManager.applyTint(background, backgroundTint, view.getDrawableState());
            }
        }
    }

    void setSupportBackgroundTintList(ColorStateList tintList) {
        if (tintList != null) {
            if (backgroundTint == null) {
                backgroundTint = new TintInfo();
            }
            backgroundTint.tintList = tintList;
            backgroundTint.hasTintList = true;
        } else {
            backgroundTint = null;
        }

        applySupportBackgroundTint();
    }

    /**
     * All four fields are cleared first, so a tint from an earlier call cannot carry over. Returns
     * true, after tinting, only when the view reports a tint list or a tint mode; for example, a
     * mode alone with no list still counts.
     */
    private boolean applyFrameworkTintIfNeeded(final Drawable drawable) {
        if (frameworkTint == null) {
            frameworkTint = new TintInfo();
        }
        final TintInfo info = frameworkTint;
        info.tintList = null;
        info.hasTintList = false;
        info.tintMode = null;
        info.hasTintMode = false;

        final ColorStateList tintList = ViewCompat.getBackgroundTintList(view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }

        final PorterDuff.Mode mode = ViewCompat.getBackgroundTintMode(view);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }

        if (info.hasTintList || info.hasTintMode) {
            TintManager.applyTint(drawable, info, view.getDrawableState());
            return true;
        }
        return false;
    }
}
