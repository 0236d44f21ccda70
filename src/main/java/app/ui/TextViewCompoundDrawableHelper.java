/*
 * Adds tinting of relative start and end compound drawables to the base text view helper.
 * loadFromAttributes reads the drawableStart and drawableEnd resource ids from the style and
 * builds tint info for each one that is present. applyCompoundDrawablesTints later applies that
 * info to the text view's current relative drawables.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

class TextViewCompoundDrawableHelper extends TextViewHelper {
    private static final int[] COMPOUND_DRAWABLE_ATTRS = {android.R.attr.drawableStart, android.R.attr.drawableEnd};
    private DrawableTintInfo endTint;
    private DrawableTintInfo startTint;

    TextViewCompoundDrawableHelper(TextView textView) {
        super(textView);
    }

    @Override
    void applyCompoundDrawablesTints() {
        super.applyCompoundDrawablesTints();
        // If neither attribute was set, the relative drawables are never fetched.
        if (this.startTint != null || this.endTint != null) {
            Drawable[] compoundDrawablesRelative = this.textView.getCompoundDrawablesRelative();
            // getCompoundDrawablesRelative returns start, top, end, bottom, so index 0 is start
            // and 2 is end.
            applyDrawableTint(compoundDrawablesRelative[0], this.startTint);
            applyDrawableTint(compoundDrawablesRelative[2], this.endTint);
        }
    }

    @Override
    void loadFromAttributes(AttributeSet attributeSet, int i) {
        super.loadFromAttributes(attributeSet, i);
        Context context = this.textView.getContext();
        DrawableTintManager tintManager = DrawableTintManager.get();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, COMPOUND_DRAWABLE_ATTRS, i, 0);
        // Indexes 0 and 1 follow the order of COMPOUND_DRAWABLE_ATTRS; an absent attribute leaves
        // its tint null.
        if (obtainStyledAttributes.hasValue(0)) {
            this.startTint = createTintInfo(context, tintManager, obtainStyledAttributes.getResourceId(0, 0));
        }
        if (obtainStyledAttributes.hasValue(1)) {
            this.endTint = createTintInfo(context, tintManager, obtainStyledAttributes.getResourceId(1, 0));
        }
        // A TypedArray must be recycled after reading and must not be used afterwards.
        obtainStyledAttributes.recycle();
    }
}
