/*
 * Builds two children in the constructor, the pager filling the frame and a dot row at its bottom.
 * setPages fills them: it makes one dot per item and gives the items and HolderCreator to a
 * LoopPagerAdapter. Automatic turning runs adSwitchTask on the view's own message queue, each run
 * moving one item forward and reposting itself after interval. manualPageable decides in the
 * pager's touch methods whether swipes page.
 */
package com.selrania.zhaozhaolicai.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.ui.IndicatorPageChangeListener;
import app.ui.LoopPagerAdapter;
import app.ui.PagerPageChangeAdapter;

/**
 * Image banner: a looping ViewPager whose pages a Holder makes and binds, a row of indicator dots,
 * and turning to the next page (after the last, the first) every interval while turning is on.
 */
public class ConvenientBanner extends FrameLayout {
    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    public interface Holder {
        ImageView createImageView(Context context);

        void bind(Object item);
    }

    public interface HolderCreator {
        Holder createHolder();
    }

    /**
     * The banner's pager: holds the looping adapter and the listener that hears real positions.
     */
    public final class PagerOwner extends ViewPager {
        public LoopPagerAdapter adapter;
        public ViewPager.OnPageChangeListener listener;
        public boolean looping = true;

        PagerOwner(Context context) {
            super(context);
            addOnPageChangeListener(new PagerPageChangeAdapter(this));
        }

        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // With manualPageable false both touch methods return false, so swipes do nothing
            // while adSwitchTask still turns pages through setCurrentItem.
            return manualPageable && super.onInterceptTouchEvent(ev);
        }

        public boolean onTouchEvent(MotionEvent ev) {
            return manualPageable && super.onTouchEvent(ev);
        }
    }

    final PagerOwner viewPager;
    private final LinearLayout indicatorGroup;
    private final ArrayList<ImageView> dots = new ArrayList<>();
    /**
     * Two drawable ids: index 1 for the selected dot and index 0 for the rest; without them
     * setPages makes no dots.
     */
    private int[] indicatorIds;
    private ArrayList<?> data;
    private boolean manualPageable = true;
    private boolean canTurn;
    /**
     * Clearing turning stops adSwitchTask at its next run, which then does not repost, so only
     * startTurning starts it again.
     */
    public boolean turning;
    private long interval;
    public final Runnable adSwitchTask = new Runnable() {
        public void run() {
            // With no data, or an empty list, the task also stops without reposting.
            if (turning && data != null && data.size() > 0) {
                // With interval 3000 the current item advances by one every three seconds.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                postDelayed(adSwitchTask, interval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new PagerOwner(context);
        // The pager is added first, so the dot row is drawn over it.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        addView(indicatorGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * setPageIndicator must come first for dots to appear; with three pages the first dot gets
     * indicatorIds[1] and the other two get indicatorIds[0]. Each call replaces the adapter and
     * the dots.
     */
    public ConvenientBanner setPages(HolderCreator creator, ArrayList<?> pages) {
        this.data = pages;
        indicatorGroup.removeAllViews();
        dots.clear();
        if (indicatorIds != null && data != null) {
            for (int i = 0; i < data.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setPadding(5, 0, 5, 10);
                dot.setImageResource(indicatorIds[i == 0 ? 1 : 0]);
                indicatorGroup.addView(dot);
                dots.add(dot);
            }
        }
        // The listener gets the dots list this view keeps, which each setPages clears and refills.
        viewPager.listener = new IndicatorPageChangeListener(dots, indicatorIds);
        LoopPagerAdapter adapter = new LoopPagerAdapter(creator, pages);
        adapter.owner = viewPager;
        viewPager.adapter = adapter;
        viewPager.setAdapter(adapter);
        return this;
    }

    /**
     * Takes effect only at the next setPages.
     */
    public ConvenientBanner setPageIndicator(int[] ids) {
        this.indicatorIds = ids;
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        // Any other value, CENTER_HORIZONTAL included, centres the dots; Gravity.BOTTOM is kept in
        // every case.
        int gravity = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicatorGroup.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        return this;
    }

    public void setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
    }

    public void setCanTurn(boolean canTurn) {
        this.canTurn = canTurn;
    }

    public ConvenientBanner startTurning(long interval) {
        // Removing the pending task first keeps one copy running, not two turning at double pace;
        // the first turn comes one full interval after this call.
        if (turning) {
            removeCallbacks(adSwitchTask);
        }
        this.canTurn = true;
        this.turning = true;
        this.interval = interval;
        postDelayed(adSwitchTask, interval);
        return this;
    }
}
