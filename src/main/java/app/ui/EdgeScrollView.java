/*
 * Scroll view that reports whether its content sits at the top or the bottom.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class EdgeScrollView extends ScrollView implements ScrollEdgeChecker {

	public EdgeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public EdgeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EdgeScrollView(Context context) {
		super(context);
	}

	@Override
	public final boolean isAtTop() {
		return getScrollY() == 0;
	}

	@Override
	public final boolean isAtBottom() {
		// Bottom means scrollY has reached child height minus view height, e.g. child 1500 and
		// view 600 give 900; a child shorter than the view always counts as bottom.
		View child = getChildAt(0);
		return getScrollY() >= child.getHeight() - getMeasuredHeight();
	}
}
