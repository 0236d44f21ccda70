/*
 * Loads an ImageView's image from its XML attributes or from a resource id. Drawables are resolved
 * through the shared TintManager, and the result is passed through DrawableTint.fixDrawable.
 * loadSrcAttributes handles the inflation attributes once, and setImageResource handles later
 * resource changes.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageHelper {
    private final ImageView imageView;
    private final TintManager drawableManager;

    public AppCompatImageHelper(ImageView view, TintManager tintManager) {
        this.imageView = view;
        this.drawableManager = tintManager;
    }

    /**
     * The android_src entry is applied first when it yields a drawable, and a resolvable srcCompat
     * id is applied after it, so srcCompat wins when both are set.
     */
    public void loadSrcAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.imageView.getContext();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, android.support.v7.appcompat.R.styleable.AppCompatImageView, defStyleAttr, 0);
        android.support.v7.appcompat.R attributes = new android.support.v7.appcompat.R(context, typedArray);
        try {
            Drawable drawable = attributes.ˊ(android.support.v7.appcompat.R.styleable.AppCompatImageView_android_src);
            if (drawable != null) {
                this.imageView.setImageDrawable(drawable);
            }
            int id2 = android.support.v7.appcompat.R.styleable.AppCompatImageView_srcCompat;
            int id;
            // -1 is the default for an absent srcCompat; a present id is resolved through the
            // TintManager rather than the plain resources.
            if ((id = attributes.ˏ.getResourceId(id2, -1)) != -1) {
                Drawable srcDrawable = this.drawableManager.getDrawable(this.imageView.getContext(), id);
                if (srcDrawable != null) {
                    this.imageView.setImageDrawable(srcDrawable);
                }
            }
            // The view's current drawable is read back, so the fix applies to whichever source
            // won, or to a drawable the view already had if neither attribute gave one.
            Drawable current = this.imageView.getDrawable();
            if (current != null) {
                DrawableTint.fixDrawable(current);
            }
        } finally {
            // Recycling in finally releases the styled attributes even if a drawable lookup
            // throws.
            attributes.ˏ.recycle();
        }
    }

    public void setImageResource(int resId) {
        Drawable drawable;
        // A resId of 0 skips the lookup and clears the image.
        if (resId != 0) {
            // Without a TintManager the plain ContextCompat lookup is used.
            if (this.drawableManager != null) {
                drawable = this.drawableManager.getDrawable(this.imageView.getContext(), resId);
            } else {
                drawable = ContextCompat.getDrawable(this.imageView.getContext(), resId);
            }
            if (drawable != null) {
                DrawableTint.fixDrawable(drawable);
            }
            // A lookup that returns null still reaches setImageDrawable and leaves the view empty.
            this.imageView.setImageDrawable(drawable);
            return;
        }
        this.imageView.setImageDrawable(null);
    }
}
