/*
 * Builds one child view for each adapter item and keeps only the current child selected. Clicking
 * a child reports its index to the registered ItemSelectListener. The page callbacks are empty, so
 * selection changes only through setAdapter and setCurrentItem.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The pager indicator of the guide: one item view a page, the current one selected.
 */
public class AnimHost extends LinearLayout implements PagerHost {
    private ItemSelectListener listener;

    public AnimHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ViewAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // getView is always called with a null convert view, so every child is made fresh.
            // position is copied into a final local so the click listener can capture it.
            View item = adapter.getView(null, this);
            item.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }
            });
            addView(item);
        }
        // The first item starts selected. With an empty adapter no child exists, so nothing is
        // selected.
        setCurrentItem(0, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0 to childCount-1 simply deselects every child.
            getChildAt(i).setSelected(i == item);
        }
    }

    @Override
    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
