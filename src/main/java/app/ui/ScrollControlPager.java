/*
 * A ViewPager whose paging is switched by the public canScroll flag, which defaults to false.
 * While it is off, the pager neither intercepts nor handles touches, so child views still receive
 * them but swiping does not change pages.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class ScrollControlPager extends ViewPager {
    public boolean canScroll = false;

    public ScrollControlPager(Context context) {
        super(context);
    }

    public ScrollControlPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // An IllegalArgumentException from the base class is printed and treated as not
        // intercepting, so the gesture goes on to the children.
        if (this.canScroll) {
            try {
                return super.onInterceptTouchEvent(motionEvent);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed, so it can pass to other handlers.
        if (this.canScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public final void setCanScroll(final boolean canScroll) {
        this.canScroll = canScroll;
    }
}
