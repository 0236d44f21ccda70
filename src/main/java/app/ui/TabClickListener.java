/*
 * Click listener tied to one tab index; a click passes that index to setCurrentItem on the object
 * that PagerSlidingTabStrip.ˋ returns for the strip it holds.
 */
package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.widget.PagerSlidingTabStrip;

public final class TabClickListener implements View.OnClickListener {
    private PagerSlidingTabStrip tabStrip;
    private int position;

    public TabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip, int position) {
        this.tabStrip = pagerSlidingTabStrip;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PagerSlidingTabStrip.ˋ(this.tabStrip).setCurrentItem(this.position);
    }
}
