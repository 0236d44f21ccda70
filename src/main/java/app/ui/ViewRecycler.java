/*
 * Holds scrapped views for reuse, with currentScrap plus one SparseArray per view type and
 * temporary arrays that start empty. getScrapView picks a scrapped view for a position and removes
 * it from the array it came from.
 */
package app.ui;

import android.util.SparseArray;
import android.view.View;

public final class ViewRecycler {
    SparseArray<View> currentScrap;
    SparseArray<View>[] scrapViews;
    int viewTypeCount;
    View[] tempViews = new View[0];
    int[] tempViewTypes = new int[0];

    /**
     * Returns the view keyed at position if present, otherwise the last entry, which has the
     * largest key; an empty array gives null. Example: keys 2, 5, 9 with position 7 return the
     * view at 9.
     */
    static View getScrapView(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int fromIndex = scrapViews.keyAt(i);
                View view = scrapViews.get(fromIndex);
                if (fromIndex == position) {
                    scrapViews.remove(fromIndex);
                    return view;
                }
            }
            size--;
            View view2 = scrapViews.valueAt(size);
            scrapViews.remove(scrapViews.keyAt(size));
            return view2;
        }
        return null;
    }
}
