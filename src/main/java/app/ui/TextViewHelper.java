/*
 * Applies style attributes to a TextView: tints for its four compound drawables and an all-caps
 * transformation. create returns TextViewCompoundDrawableHelper on API 17 and above, and this base
 * class below that. loadFromAttributes reads the style once to build the tint info and settle
 * all-caps. applyCompoundDrawablesTints later applies the stored tints to whatever drawables are
 * set, using the view's current drawable state.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.appcompat.R;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

class TextViewHelper {
    /**
     * Indexes read below: 0 is the text appearance resource, and 1 to 4 are the left, top, right
     * and bottom drawables whose tints are looked up.
     */
    private static final int[] TEXT_APPEARANCE_ATTRS = new int[]{16842804, 16843119, 16843117, 16843120, 16843118};
    private static final int[] TEXT_ALL_CAPS_ATTRS = new int[]{R.attr.textAllCaps};
    final TextView textView;
    private DrawableTintInfo bottomTint;
    private DrawableTintInfo leftTint;
    private DrawableTintInfo rightTint;
    private DrawableTintInfo topTint;
    static TextViewHelper create(TextView textView) {
        return Build.VERSION.SDK_INT >= 17?new TextViewCompoundDrawableHelper(textView):new TextViewHelper(textView);
    }

    TextViewHelper(TextView textView) {
        this.textView = textView;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.textView.getContext();
        DrawableTintManager tm = DrawableTintManager.get();
        android.content.res.TypedArray ta = context.obtainStyledAttributes(attrs, TEXT_APPEARANCE_ATTRS, defStyleAttr, 0);
        // -1 marks that no text appearance is set.
        int textAppearanceId = ta.getResourceId(0, -1);
        if(ta.hasValue(1)) {
            this.leftTint = TextViewHelper.createTintInfo(context, tm, ta.getResourceId(1, 0));
        }

        if(ta.hasValue(2)) {
            this.topTint = TextViewHelper.createTintInfo(context, tm, ta.getResourceId(2, 0));
        }

        if(ta.hasValue(3)) {
            this.rightTint = TextViewHelper.createTintInfo(context, tm, ta.getResourceId(3, 0));
        }

        if(ta.hasValue(4)) {
            this.bottomTint = TextViewHelper.createTintInfo(context, tm, ta.getResourceId(4, 0));
        }

        ta.recycle();
        // All-caps is left alone for password fields, since setting a transformation would replace
        // the password masking.
        if(!(this.textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            boolean allCaps = false;
            boolean allCapsSet = false;
            // The text appearance's value is read first and the view's own textAllCaps then
            // overrides it; appearance true with view false gives false.
            if(textAppearanceId != -1) {
                ta = context.obtainStyledAttributes(textAppearanceId, R.styleable.TextAppearance);
                if(ta.hasValue(R.styleable.TextAppearance_textAllCaps)) {
                    allCapsSet = true;
                    allCaps = ta.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
                }

                ta.recycle();
            }

            ta = context.obtainStyledAttributes(attrs, TEXT_ALL_CAPS_ATTRS, defStyleAttr, 0);
            if(ta.hasValue(0)) {
                allCapsSet = true;
                allCaps = ta.getBoolean(0, false);
            }

            ta.recycle();
            // Only an explicit value changes the transformation, so an unset attribute leaves any
            // existing one in place.
            if(allCapsSet) {
                this.setAllCaps(allCaps);
            }
        }

    }

    /**
     * Changes the transformation only when the style defines textAllCaps.
     */
    void loadAllCapsFromStyle(Context context, int styleId) {
        android.content.res.TypedArray ta = context.obtainStyledAttributes(styleId, TEXT_ALL_CAPS_ATTRS);
        if(ta.hasValue(0)) {
            this.setAllCaps(ta.getBoolean(0, false));
        }

        ta.recycle();
    }

    void setAllCaps(boolean allCaps) {
        // false clears the transformation method entirely instead of restoring an earlier one.
        this.textView.setTransformationMethod(allCaps?new AllCapsTransformation(this.textView.getContext()):null);
    }

    void applyCompoundDrawablesTints() {
        // Skips fetching the drawables when no tint was loaded.
        if(this.leftTint != null || this.topTint != null || this.rightTint != null || this.bottomTint != null) {
            // getCompoundDrawables returns left, top, right and bottom, matching the tint fields
            // in that order.
            Drawable[] compoundDrawables = this.textView.getCompoundDrawables();
            this.applyDrawableTint(compoundDrawables[0], this.leftTint);
            this.applyDrawableTint(compoundDrawables[1], this.topTint);
            this.applyDrawableTint(compoundDrawables[2], this.rightTint);
            this.applyDrawableTint(compoundDrawables[3], this.bottomTint);
        }

    }

    final void applyDrawableTint(Drawable drawable, DrawableTintInfo info) {
        // A missing drawable or a missing tint makes this a no-op.
        if(drawable != null && info != null) {
            DrawableTintManager.applyTint(drawable, info, this.textView.getDrawableState());
        }

    }

    protected static DrawableTintInfo createTintInfo(Context context, DrawableTintManager tintManager, int drawableId) {
        ColorStateList tintList = tintManager.getTintList(context, drawableId);
        // A resource with no tint list yields null, so that side stays untinted.
        if(tintList != null) {
            DrawableTintInfo tintInfo = new DrawableTintInfo();
            tintInfo.hasTint = true;
            tintInfo.tintList = tintList;
            return tintInfo;
        } else {
            return null;
        }
    }


}
