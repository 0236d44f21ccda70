/*
 * Maps a rect from a descendant's local coordinates into an ancestor's, including each view's
 * transform, by building one Matrix for the whole path and applying it once.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

class ViewRectMapper {
    private static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    private static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();
    private static final Matrix identityMatrix = new Matrix();

    public static void mapDescendantRect(ViewGroup parent, View descendant, Rect out) {
        Matrix thisMatrix = (Matrix)matrixCache.get();
        if(thisMatrix == null) {
            thisMatrix = new Matrix();
            matrixCache.set(thisMatrix);
        } else {
            // The cached matrix is reused, so it is reset to identity first; concatenation
            // accumulates and would otherwise carry over the previous call's transform.
            thisMatrix.set(identityMatrix);
        }

        concatMatrixToAncestor(parent, descendant, thisMatrix);
        RectF rectF = (RectF)rectCache.get();
        if(rectF == null) {
            rectF = new RectF();
        }

        rectF.set(out);
        thisMatrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds non-negative edges to the nearest pixel, so 12.6
        // becomes 13.
        out.set((int)(rectF.left + 0.5F), (int)(rectF.top + 0.5F), (int)(rectF.right + 0.5F), (int)(rectF.bottom + 0.5F));
    }

    static void concatMatrixToAncestor(ViewParent ancestor, View subItem, Matrix matrix) {
        ViewParent parent = subItem.getParent();
        if(parent instanceof View && parent != ancestor) {
            View parentView = (View)parent;
            // Recursing first puts the outer offsets on the left, so a point gets the child's
            // matrix, then its left/top, then each parent's negative scroll. For example, a child
            // at (10, 20) inside a parent at (5, 5) that is scrolled 30 down maps (0, 0) to (15,
            // -5). The ancestor's own scroll is not applied.
            concatMatrixToAncestor(ancestor, parentView, matrix);
            matrix.preTranslate((float)(-parentView.getScrollX()), (float)(-parentView.getScrollY()));
        }

        matrix.preTranslate((float)subItem.getLeft(), (float)subItem.getTop());
        if(!subItem.getMatrix().isIdentity()) {
            matrix.preConcat(subItem.getMatrix());
        }

    }
}
