package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.widget.PagerSlidingTabStrip;

final class TabStripListener implements PagerSlidingTabStrip.If {
  private HostActivity4 owner;

  TabStripListener(HostActivity4 paramHostActivity4) {
    this.owner = paramHostActivity4;
  }

  public final void ˋ() {}

  /**
   * True only when the view can no longer scroll up.
   */
  public final boolean ॱ(View paramView) {
    return !ViewFilter.canScrollUp(paramView);
  }

  /**
   * Runs the owner's steps around reload() in this fixed order.
   */
  public final void ˏ() {
    HostActivity4.access$4100(this.owner);
    this.owner.reload();
    HostActivity4.access$3300(this.owner);
  }
}
