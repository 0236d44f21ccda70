/*
 * Forwards a ViewPager's events to host.view and tells host.adapter, when present, which page was
 * selected.
 */
package app.ui;

import android.support.v4.view.ViewPager;

final class PagePageChangeListener implements ViewPager.OnPageChangeListener {
    private PagerSelectionBinder host;

    PagePageChangeListener(PagerSelectionBinder h) {
        this.host = h;
    }

    @Override
    public final void onPageSelected(int position) {
        // Keeps host.view's selection in step with the pager, with animation.
        host.view.setCurrentItem(position, true);
        if (host.adapter != null) {
            host.adapter.onPageSelected(position);
        }
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
        host.view.onPageScrolled(i, v, i1);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // The scroll-state value goes to host.view through its onPageSelected method.
        host.view.onPageSelected(i);
    }

}
