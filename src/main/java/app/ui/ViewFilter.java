/*
 * Utility that tells whether a view can still scroll up, that is, whether there is content above
 * its current top.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

public abstract class ViewFilter {
	/**
	 * 判断视图是否还能向上滚动
	 */
	public static boolean canScrollUp(View v) {
		// Before Ice Cream Sandwich, canScrollVertically is not used. A list counts as scrollable
		// up when its first visible item is past position 0 or its first child's top sits above
		// the top padding, for example a top of -10 with a padding of 0.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (v instanceof AbsListView) {
				final AbsListView absListView = (AbsListView) v;
				return absListView.getChildCount() > 0
						&& (absListView.getFirstVisiblePosition() > 0 || absListView
								.getChildAt(0).getTop() < absListView.getPaddingTop());
			} else {
				return v.getScrollY() > 0;
			}
		} else {
			// The argument -1 asks about upward scrolling.
			return v.canScrollVertically(-1);
		}
	}
}
