/*
 * Links a ViewPager to an AnimHost in both directions. Paging notifies the host through a page
 * change listener, and item selection on the host notifies this binder through an item select
 * listener. Both listeners hold this binder, and the public fields are the shared state they read.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class PagerSelectionBinder {
    public GuideVisibilityListener adapter;
    public GuidePagerAdapter selectListener;
    private BinderItemSelectListener mainSelectListener = new BinderItemSelectListener(this);
    private PagePageChangeListener pageListener = new PagePageChangeListener(this);
    public AnimHost view;
    public ViewPager pager;

    /**
     * Both listeners are created by field initializers before this body runs, so they can be
     * registered here once per binder.
     */
    public PagerSelectionBinder(AnimHost animHost, ViewPager viewPager) {
        this.view = animHost;
        this.pager = viewPager;
        this.pager.addOnPageChangeListener(this.pageListener);
        this.view.setOnItemSelectListener(this.mainSelectListener);
    }

    /**
     * Base for renderers: subclasses supply the count, the header view and the item views. Each
     * instance builds its own PagerAdapterDelegate and ItemViewProvider, both bound to this
     * renderer, and exposes them through the RendererProvider methods.
     */
    public static abstract class AbstractItemRenderer implements RendererProvider {
        private ItemViewProvider mainHolder = new ItemViewProvider(this);
        private PagerAdapterDelegate secondaryHolder = new PagerAdapterDelegate(this);

        public abstract int getCount();

        public abstract View getHeaderView(View p0, LinearLayout p1);

        public abstract View getView(int p0, View p1, ViewGroup p2);

        @Override
        public final PagerAdapterDelegate getMainHolder() {
            return this.secondaryHolder;
        }

        @Override
        public final ItemViewProvider getSecondaryHolder() {
            return this.mainHolder;
        }
    }

    public interface PageSelectListener {
        void onPageSelected(int i);
    }

    public interface RendererProvider {
       PagerAdapterDelegate getMainHolder();
       ItemViewProvider getSecondaryHolder();
    }
}
