/*
 * Rebuilds a ProgressBar's indeterminate and progress drawables so that bitmap images become
 * horizontally tiled, round-cornered shapes. loadAttributes reads both drawables from the style,
 * sends the indeterminate one through tileAnimation and the progress one through tileDrawable, and
 * installs the results on the bar. tileDrawable walks wrappers and layer lists recursively and
 * keeps the first bitmap it meets for getCachedBitmap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.support.v4.graphics.drawable.DrawableWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

class IndeterminateDrawableHelper {
    /**
     * loadAttributes uses positions 0 and 1 for these entries, so their order must not change.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    private final ProgressBar progressBar;
    private Bitmap cachedBitmap;
    final TintHelper tintHelper;

    IndeterminateDrawableHelper(ProgressBar progressBar,
                                TintHelper helper) {
        this.progressBar = progressBar;
        this.tintHelper = helper;
    }

    void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        final Context context = progressBar.getContext();
        android.support.v7.appcompat.R r = new android.support.v7.appcompat.R(context, context.obtainStyledAttributes(
                attrs, ATTRS, defStyleAttr, 0));

        Drawable indeterminateDrawable = r.ˊ(0);
        if (indeterminateDrawable != null) {
            progressBar.setIndeterminateDrawable(tileAnimation(indeterminateDrawable));
        }

        Drawable progressDrawable = r.ˊ(1);
        if (progressDrawable != null) {
            // The top level is not clipped; only the progress layers inside it are clipped by
            // tileDrawable.
            progressBar.setProgressDrawable(tileDrawable(progressDrawable, false));
        }

        r.ˏ.recycle();
    }

    private Drawable tileDrawable(Drawable drawable, boolean shouldClip) {
        // A wrapper keeps its identity: only its inner drawable is replaced, and the wrapper
        // itself is returned by the fall-through at the end.
        if (drawable instanceof DrawableWrapper) {
            Drawable inner = ((DrawableWrapper) drawable).getWrappedDrawable();
            if (inner != null) {
                inner = tileDrawable(inner, shouldClip);
                ((DrawableWrapper) drawable).setWrappedDrawable(inner);
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            final int N = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];

            for (int i = 0; i < N; i++) {
                int id = background.getId(i);
                // Only the progress and secondary progress layers are clipped, so their shown
                // width follows the bar's level while other layers stay full.
                outDrawables[i] = tileDrawable(background.getDrawable(i),
                        (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }

            LayerDrawable newBg = new LayerDrawable(outDrawables);

            // Ids are copied onto the new layer list so ProgressBar can still find its progress
            // layers by id.
            for (int i = 0; i < N; i++) {
                newBg.setId(i, background.getId(i));
            }

            return newBg;
        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is kept; later ones are tiled but never replace it.
            if (cachedBitmap == null) {
                cachedBitmap = tileBitmap;
            }

            final ShapeDrawable shapeDrawable = new ShapeDrawable(createRoundRectShape());
            // REPEAT tiles the bitmap across the width, while CLAMP stretches its edge pixels down
            // the height.
            final BitmapShader bitmapShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // The ClipDrawable reveals the shape from the left edge in proportion to its level.
            return (shouldClip) ?
                    new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }

        return drawable;
    }

    private Drawable tileAnimation(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable background = (AnimationDrawable) drawable;
            final int N = background.getNumberOfFrames();
            AnimationDrawable newBg = new AnimationDrawable();
            newBg.setOneShot(background.isOneShot());
            for (int i = 0; i < N; i++) {
                Drawable frame = tileDrawable(background.getFrame(i), true);
                // Level 10000 is the maximum, so each clipped frame and the animation show at full
                // width.
                frame.setLevel(10000);
                newBg.addFrame(frame, background.getDuration(i));
            }
            newBg.setLevel(10000);
            drawable = newBg;
        }
        return drawable;
    }

    private Shape createRoundRectShape() {
        // Eight values give an x and a y radius of 5 to each of the four corners; the null arrays
        // make a solid shape.
        final float[] roundedCorners = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        return new RoundRectShape(roundedCorners, null, null);
    }

    Bitmap getCachedBitmap() {
        return cachedBitmap;
    }
}
