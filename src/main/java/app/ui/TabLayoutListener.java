/*
 * One-shot global layout listener for PagerSlidingTabStrip. On the first layout pass it
 * unregisters itself, sets the strip's current position to the pager's current item, and scrolls
 * the tab row to that tab with no offset.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.selrania.zhaozhaolicai.widget.PagerSlidingTabStrip;

/**
 * @describes Tab列表布局监听处理
 *
 */
public final class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
  private PagerSlidingTabStrip strip;

  public TabLayoutListener(PagerSlidingTabStrip strip)
  {
    this.strip = strip;
  }

  @SuppressLint({"NewApi"})
  public final void onGlobalLayout()
  {
    // Below API 16 only the older remove method exists. Removing first means later layout passes
    // never run this again.
    if (Build.VERSION.SDK_INT < 16)
      this.strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    else {
      this.strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
    
    PagerSlidingTabStrip.setCurrentPosition(strip, PagerSlidingTabStrip.getPager(strip).getCurrentItem());
    PagerSlidingTabStrip.scrollToChild(strip, PagerSlidingTabStrip.getCurrentPosition(strip), 0);
    
  }
}
