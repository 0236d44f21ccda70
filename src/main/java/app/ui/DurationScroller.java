/*
 * A Scroller whose every scroll runs for scrollDuration milliseconds, 800 by default. Both
 * startScroll overloads pass that value in place of any requested or default duration.
 */
package app.ui;

import android.content.Context;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {
    public int scrollDuration = 800;

    public DurationScroller(Context context) {
        super(context);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }
}
