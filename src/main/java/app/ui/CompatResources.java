/*
 * Routes drawable loading through TintManager while the wrapping context is still reachable, and
 * falls back to the plain Resources lookup once it is gone. needsCompatWorkaround tells callers
 * when this class should be used.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class CompatResources extends Resources {
    private final WeakReference<Context> contextRef;

    /**
     * True only when AppDelegate reports night mode being applied and the device runs API 20 or
     * lower.
     */
    public static boolean needsCompatWorkaround() {
        return AppDelegate.isApplyingNightMode() && Build.VERSION.SDK_INT <= 20;
    }

    public CompatResources(ContextWrapper contextWrapper, Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        // The weak reference lets this Resources object outlive its context without keeping the
        // context alive.
        contextRef = new WeakReference<>(contextWrapper);
    }

    @Override
    public final Drawable getDrawable(int resId) throws NotFoundException {
        Context context = contextRef.get();
        if (context != null) {
            return TintManager.getInstance().getDrawable(context, this, resId);
        }
        return super.getDrawable(resId);
    }

    /**
     * Bypasses the TintManager routing in getDrawable.
     */
    final Drawable getDrawableSuper(int resId) {
        return super.getDrawable(resId);
    }
}
