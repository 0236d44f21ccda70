/*
 * Wraps Resources so that each drawable it loads is passed to DrawableTintHelper for tinting with
 * the held context. The context is held by a WeakReference, so the wrapper does not keep it alive.
 * When the context has been collected, or the drawable is null, the drawable is returned untinted.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

final class TintResources extends ResourcesWrapper
{
    private final WeakReference<Context> contextRef;

    public TintResources(ResourceContext context, Resources resources)
    {
        super(resources);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public final Drawable getDrawable(int resId)
            throws NotFoundException
    {
        Drawable drawable = super.getDrawable(resId);
        // The context is fetched on every call because it can be collected at any time between
        // calls.
        Context context = this.contextRef.get();
        if ((drawable != null) && (context != null))
        {
            DrawableTintHelper.getInstance();
            DrawableTintHelper.tintDrawable(context, resId, drawable);
        }
        return drawable;
    }
}
