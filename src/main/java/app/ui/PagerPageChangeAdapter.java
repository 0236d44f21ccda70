/*
 * Adapts ViewPager page events for a looping banner before passing them to the owner's listener.
 * Selections are turned into real positions and repeats are dropped. Scrolling on the last item is
 * snapped so the listener never sees a partial offset there.
 */
package app.ui;

import android.support.v4.view.ViewPager;

import com.selrania.zhaozhaolicai.widget.banner.ConvenientBanner.PagerOwner;

public final class PagerPageChangeAdapter implements ViewPager.OnPageChangeListener {

    private PagerOwner owner;

    private float lastPosition;

    public PagerPageChangeAdapter(PagerOwner pager) {
        owner = pager;
        // Starting at -1 means the first selection of any non-negative real position is always
        // reported.
        lastPosition = -1;
    }

    @Override
    public final void onPageSelected(int position) {
        final int realPosition = owner.adapter.getRealPosition(position);
        // A selection that maps to the same real page as the last one is not reported again.
        if (lastPosition != realPosition) {
            lastPosition = realPosition;
            if (owner.listener != null) {
                owner.listener.onPageSelected(realPosition);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (owner.listener != null) {
            final LoopPagerAdapter adapter = owner.adapter;
            // A null item list counts as 0 items, so position never equals -1 and every scroll
            // passes through unchanged.
            final int count = adapter.items == null ? 0 : adapter.items.size();
            // With 5 items and position 4, an offset of 0.7 reports (0, 0, 0) and an offset of 0.3
            // reports (4, 0, 0).
            if (position == count-1) {
                if (positionOffset > 0.5) {
                    owner.listener.onPageScrolled(0, 0.0f, 0);
                } else {
                    owner.listener.onPageScrolled(position, 0.0f, 0);
                }
            } else {
                owner.listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (owner.listener != null) {
            owner.listener.onPageScrollStateChanged(state);
        }
    }

}
