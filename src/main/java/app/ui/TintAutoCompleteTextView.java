/*
 * AutoCompleteTextView that supports background tint and compound-drawable tints through helper
 * objects. The constructor wraps the context with ResourceContext and applies popupBackground to
 * the drop-down when it is set. It then builds BackgroundTintHelper and TextViewHelper from the
 * same attributes. The overrides forward each background or tint change to backgroundHelper, and
 * reapply both helpers' tints whenever the drawable state changes. Every helper access is
 * null-checked because the View superclass constructor can call setBackground methods before this
 * class's fields are assigned.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.TintableBackgroundView;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class TintAutoCompleteTextView extends AutoCompleteTextView implements TintableBackgroundView {
    /**
     * One-element attribute array, so index 0 in the styled attributes always refers to
     * popupBackground.
     */
    private static final int[] POPUP_BACKGROUND_ATTRS = new int[]{android.R.attr.popupBackground};
    private BackgroundTintHelper backgroundHelper;
    private DrawableManager drawableManager;
    private TextViewHelper textHelper;

    public TintAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ResourceContext.wrap(context), attrs, defStyleAttr);
        this.drawableManager = DrawableManager.get();
        Context ciaContext = this.getContext();
        // Resolves popupBackground from the XML attrs first, then defStyleAttr. A defStyleRes of 0
        // adds no further fallback style.
        TypedArray ciaBackground = ciaContext.obtainStyledAttributes(attrs, POPUP_BACKGROUND_ATTRS,
                defStyleAttr, 0);
        android.support.v7.appcompat.R ciaBackgroundArray = new android.support.v7.appcompat.R(ciaContext, ciaBackground);
        // hasValue(0) is false when no popupBackground was given, and then the platform default
        // drop-down background stays.
        if (ciaBackgroundArray.mWrapped.hasValue(0)) {
            this.setDropDownBackgroundDrawable(ciaBackgroundArray.getDrawable(0));
        }

        // Typed attributes must be recycled once read and not used afterwards.
        ciaBackgroundArray.mWrapped.recycle();
        this.backgroundHelper = new BackgroundTintHelper(this, this.drawableManager);
        this.backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        // Tints are applied right after attributes load, so the first draw already uses them.
        this.textHelper = TextViewHelper.create(this);
        this.textHelper.loadFromAttributes(attrs, defStyleAttr);
        this.textHelper.applyCompoundDrawablesTints();
    }

    @Override
    public void setDropDownBackgroundResource(int id) {
        // drawableManager is still null during the superclass constructor, so those early calls
        // fall back to the platform lookup.
        if (this.drawableManager != null) {
            this.setDropDownBackgroundDrawable(this.drawableManager.getDrawable(this.getContext(), id));
        } else {
            super.setDropDownBackgroundResource(id);
        }

    }

    @Override
    public void setBackgroundResource(int resId) {
        // super runs first, then the helper is told the id so it can track a tint linked to that
        // resource.
        super.setBackgroundResource(resId);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setBackgroundResource(resId);
        }

    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Tells the helper about a drawable set directly, so it can update its tint state for it.
        // Skipped during superclass construction.
        super.setBackgroundDrawable(background);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundDrawable(background);
        }

    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (this.backgroundHelper != null) {
            // Before the helper exists the tint is dropped, and the getter below returns null.
            this.backgroundHelper.setInternalBackgroundTint(tint);
        }

    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        return this.backgroundHelper != null ? this.backgroundHelper.getSupportBackgroundTintList() : null;
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setSupportBackgroundTintMode(tintMode);
        }

    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.backgroundHelper != null ? this.backgroundHelper.getSupportBackgroundTintMode() : null;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Reapplies tints on every pressed, focused or other state change, since a tint list can
        // pick a different color for each state.
        if (this.backgroundHelper != null) {
            this.backgroundHelper.applySupportBackgroundTint();
        }

        if (this.textHelper != null) {
            this.textHelper.applyCompoundDrawablesTints();
        }

    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (this.textHelper != null) {
            // Reads the allCaps setting from the text appearance, which the superclass call does
            // not apply here.
            this.textHelper.loadAllCapsFromStyle(context, resId);
        }

    }
}
