/*
 * Computes a descendant view's bounds in a CoordinatorLayout's coordinates. The mapper is chosen
 * once, when the class loads. API 11 and above use ViewRectMapper, which also applies view
 * transforms; older levels use the framework's offset walk.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

public final class DescendantRectHelper {
    private static DescendantRectHelper.RectMapper impl;

    static {
        if(Build.VERSION.SDK_INT >= 11) {
            impl = new DescendantRectHelper.PostHoneycombRectMapper();
        } else {
            impl = new DescendantRectHelper.LegacyRectMapper();
        }

    }

    DescendantRectHelper() {
    }

    public static void computeDescendantRect(CoordinatorLayout coordinatorLayout, View descendant, Rect out) {
        // Starts from the view's own bounds, so a 100x40 view gives (0, 0, 100, 40), which the
        // mapper then shifts into layout coordinates.
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        impl.offsetDescendantRect(coordinatorLayout, descendant, out);
    }

    private static class PostHoneycombRectMapper implements DescendantRectHelper.RectMapper {
        @Override
        public void offsetDescendantRect(ViewGroup group, View child, Rect rect) {
            ViewRectMapper.mapDescendantRect(group, child, rect);
        }
    }

    static final class LegacyRectMapper implements DescendantRectHelper.RectMapper {
        private LegacyRectMapper() {
        }

        @Override
        public final void offsetDescendantRect(ViewGroup group, View child, Rect rect) {
            group.offsetDescendantRectToMyCoords(child, rect);
            // Adds back the child's own scroll, which the framework offset subtracts, so that only
            // the scroll of views above it moves the rect.
            rect.offset(child.getScrollX(), child.getScrollY());
        }
    }

    interface RectMapper {
        void offsetDescendantRect(ViewGroup group, View child, Rect rect);
    }
}
