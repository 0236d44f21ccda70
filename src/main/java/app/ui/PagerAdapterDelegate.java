/*
 * Adapts an AbstractItemRenderer to RecyclingPagerAdapter by passing page count and view building
 * straight to the renderer.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

final class PagerAdapterDelegate extends RecyclingPagerAdapter {
    private PagerSelectionBinder.AbstractItemRenderer delegate;

    PagerAdapterDelegate(PagerSelectionBinder.AbstractItemRenderer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getCount() { return this.delegate.getCount(); }

    /**
     * -1 is PagerAdapter.POSITION_NONE, so every page is rebuilt on notifyDataSetChanged.
     */
    @Override
    public final int getItemPosition(Object object) { return -1; }

    /**
     * Each page fills the full pager width.
     */
    @Override
    public final float getPageWidth(int position) { return 1.0F; }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) { return this.delegate.getView(position, convertView, parent); }
}
