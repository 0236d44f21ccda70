/*
 * Answers OrientationHelper's axis-neutral queries for the horizontal axis of a RecyclerView
 * layout manager. Start and end come from the views' left and right edges and margins, and the
 * layout extent comes from the manager's width. The "other" measurement uses top and bottom
 * margins. Every padding read falls back to 0 while the manager has no RecyclerView attached.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class HorizontalOrientationHelper extends OrientationHelper {
    HorizontalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, (byte) 0);
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return RecyclerView.LayoutManager.ˎ(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public final int getMode() {
        return layoutManager.ˏॱ;
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Main-axis size is the layout manager's measurement of the view plus its left and right
        // margins.
        return RecyclerView.LayoutManager.ˊ(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public final int getModeInOther() {
        return layoutManager.ॱˋ;
    }

    @Override
    public final int getEnd() {
        return layoutManager.mWidth;
    }

    @Override
    public final int getEndAfterPadding() {
        // Usable end is the width minus the right padding, or the full width when no RecyclerView
        // is attached.
        return layoutManager.mWidth - (layoutManager.mRecyclerView != null ? layoutManager.mRecyclerView.getPaddingRight() : 0);
    }

    @Override
    public final int getEndPadding() {
        if (layoutManager.mRecyclerView != null) {
            return layoutManager.mRecyclerView.getPaddingRight();
        }
        return 0;
    }

    @Override
    public final void offsetChildren(int i) {
        layoutManager.ॱ(i);
    }

    @Override
    public final int getTotalSpace() {
        // Width minus both side paddings; for example, width 1080 with 16 px padding on each side
        // gives 1048.
        return (layoutManager.mWidth - (layoutManager.mRecyclerView != null ? layoutManager.mRecyclerView.getPaddingLeft() : 0)) - (layoutManager.mRecyclerView != null ? layoutManager.mRecyclerView.getPaddingRight() : 0);
    }

    @Override
    public final int getStartAfterPadding() {
        if (layoutManager.mRecyclerView != null) {
            return layoutManager.mRecyclerView.getPaddingLeft();
        }
        return 0;
    }

    @Override
    public final int getDecoratedEnd(View view) {
        // Decorated end goes outward from the right edge, adding the manager's per-view amount and
        // the right margin.
        return view.getRight() + RecyclerView.LayoutManager.ˊॱ(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).rightMargin;
    }

    @Override
    public final int getDecoratedStart(View view) {
        // Mirror of getDecoratedEnd: the left edge minus the manager's per-view amount and the
        // left margin, so margins count as part of the child.
        return (view.getLeft() - RecyclerView.LayoutManager.ᐝ(view)) - ((RecyclerView.LayoutParams) view.getLayoutParams()).leftMargin;
    }
}
