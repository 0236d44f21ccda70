/*
 * Keeps a row of dot images in step with a ViewPager. The dot for the selected page gets
 * dotResIds[1] and every other dot gets dotResIds[0]. The scroll callbacks do nothing.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;

public final class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
    private ArrayList<ImageView> dots;
    private int[] dotResIds;

    public IndicatorPageChangeListener(ArrayList<ImageView> dots, int[] dotResIds) {
        this.dots = dots;
        this.dotResIds = dotResIds;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        // position must be a valid index into dots and dotResIds needs two entries; with three
        // dots and position 1, dot 1 gets the selected image and dots 0 and 2 the normal one.
        for (int i = 0; i < this.dots.size(); i++) {
            this.dots.get(position).setImageResource(this.dotResIds[1]);
            if (position != i) {
                this.dots.get(i).setImageResource(this.dotResIds[0]);
            }
        }
    }
}
