/*
 * Holds the mutable cursor for a RecyclerView layout pass: the space left to fill, the current
 * adapter position, the item and layout directions, the start and end lines, and flags.
 * hasPosition checks the cursor against the item count for the current pass.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

public final class LayoutState {
    public int mAvailable;
    public int mCurrentPosition;
    public int mItemDirection;
    public int mLayoutDirection;
    public boolean needsLayout;
    public boolean recycle;
    public boolean stopped;
    public int mStartLine;
    public int mEndLine;

    /**
     * needsLayout starts true and both lines start at zero; the other fields keep Java defaults.
     */
    public LayoutState() {
        this.needsLayout = true;
        this.mStartLine = 0;
        this.mEndLine = 0;
    }

    /**
     * In pre-layout the count is the previous count minus deleted invisible items. For example, 10
     * minus 2 gives 8, so positions 0 to 7 pass. Negative positions always return false.
     */
    public final boolean hasPosition(final RecyclerView.State state) {
        int itemCount;

        if (this.mCurrentPosition >= 0) {
            if (state.mInPreLayout) {
                itemCount = state.mPreviousLayoutItemCount - state.mDeletedInvisibleItemCountSincePreviousLayout;
            } else {
                itemCount = state.mItemCount;
            }
            return this.mCurrentPosition < itemCount;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "LayoutState{mAvailable=" + this.mAvailable + ", mCurrentPosition=" + this.mCurrentPosition + ", mItemDirection=" + this.mItemDirection + ", mLayoutDirection=" + this.mLayoutDirection + ", mStartLine=" + this.mStartLine + ", mEndLine=" + this.mEndLine + '}';
    }
}
