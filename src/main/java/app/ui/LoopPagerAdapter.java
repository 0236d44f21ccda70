/*
 * Pager adapter that imitates endless scrolling by reporting 300 times as many pages as there are
 * items and mapping each page to an item by modulo. Each page's view comes from a new Holder made
 * by the HolderCreator, is tagged with that holder and is bound to its item. finishUpdate runs
 * after each pager update and moves the owner off the first or last page, without animation, to a
 * page showing the same item. The owner field must be set before the pager calls finishUpdate.
 */
package app.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selrania.zhaozhaolicai.widget.banner.ConvenientBanner.Holder;
import com.selrania.zhaozhaolicai.widget.banner.ConvenientBanner.HolderCreator;
import com.selrania.zhaozhaolicai.widget.banner.ConvenientBanner.PagerOwner;

import java.util.ArrayList;

public final class LoopPagerAdapter<T> extends PagerAdapter {
    public PagerOwner owner;
    private HolderCreator itemFactory;
    public ArrayList items;
    public boolean infinite = true;
    private final int loopMultiplier = 300;

    public LoopPagerAdapter(HolderCreator itemFactory, ArrayList items) {
        this.itemFactory = itemFactory;
        this.items = items;
    }

    /**
     * With 4 items, page 9 maps to item 1; a null or empty list maps every page to 0.
     */
    public final int getRealPosition(int position) {
        int size = this.items == null ? 0 : this.items.size();
        if (size == 0) {
            return 0;
        }
        return position % size;
    }

    @Override // android.support.v4.view.PagerAdapter
    public final int getCount() {
        if (this.infinite) {
            // With 4 items the pager sees 1200 pages; a null list gives 0.
            return (this.items == null ? 0 : this.items.size()) * this.loopMultiplier;
        }
        return this.items == null ? 0 : this.items.size();
    }

    @Override // android.support.v4.view.PagerAdapter
    public final Object instantiateItem(ViewGroup container, int position) {
        Holder itemHolder = this.itemFactory.createHolder();
        View itemView = itemHolder.createImageView(container.getContext());
        // The holder is stored on the view under cb_item_tag so it can be found from the view
        // later.
        itemView.setTag(com.selrania.zhaozhaolicai.R.id.cb_item_tag, itemHolder);
        // With no items the view is still added to the container, just not bound.
        if (this.items != null && !this.items.isEmpty()) {
            container.getContext();
            itemHolder.bind(this.items.get(getRealPosition(position)));
        }
        container.addView(itemView);
        return itemView;
    }

    @Override // android.support.v4.view.PagerAdapter
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override // android.support.v4.view.PagerAdapter
    public final void finishUpdate(ViewGroup container) {
        int i;
        int currentItem = this.owner.getCurrentItem();
        // On page 0 with looping on, the jump goes to page items.size(), which maps to item 0
        // again; for 4 items that is page 4.
        if (currentItem == 0) {
            PagerOwner pagerOwner = this.owner;
            if (pagerOwner.looping) {
                i = pagerOwner.adapter.items != null ? pagerOwner.adapter.items.size() : 0;
            } else {
                i = 0;
            }
        } else {
            // On the last page the jump goes to size-1: with 4 items, page 1199 shows item 3 and
            // moves to page 3, which also shows item 3.
            if (currentItem == getCount() - 1) {
                i = (this.owner.adapter.items == null ? 0 : this.owner.adapter.items.size()) - 1;
            } else {
                i = currentItem;
            }
        }
        // An IllegalStateException from setCurrentItem is ignored, leaving the current page
        // unchanged.
        try {
            this.owner.setCurrentItem(i, false);
        } catch (IllegalStateException e) {
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public final boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return view == object;
    }
}
