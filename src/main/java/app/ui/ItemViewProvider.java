/*
 * Adapts a PagerSelectionBinder.AbstractItemRenderer to PagerHost.ViewAdapter, passing getView on
 * to the renderer's getHeaderView and getCount on to its getCount.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

final class ItemViewProvider extends PagerHost.ViewAdapter {
    private PagerSelectionBinder.AbstractItemRenderer provider;

    ItemViewProvider(PagerSelectionBinder.AbstractItemRenderer itemRenderer) {
        this.provider = itemRenderer;
    }

    /**
     * The given view and parent are handed to the renderer unchanged.
     */
    @Override
    public final View getView(View view, LinearLayout parent) {
        return this.provider.getHeaderView(view, parent);
    }

    @Override
    public final int getCount() {
        return this.provider.getCount();
    }

}
