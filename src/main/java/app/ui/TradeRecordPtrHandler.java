/*
 * Pull-to-refresh handler of TradeRecordActivity. onRefresh is empty, so pulling down does
 * nothing, and canRefresh allows a pull only when the content cannot scroll up.
 */
package app.ui;

import android.view.View;

/**
 * Pull-up handler of the trade records: loads the next page.
 */
final class TradeRecordPtrHandler implements PtrFrame.Handler {
    private TradeRecordActivity activity;

    TradeRecordPtrHandler(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final boolean canRefresh(View content) {
        return !ViewFilter.canScrollUp(content);
    }

    @Override
    public final void onLoadMore() {
        // The loading flag is set before the call, so it is already true while loadRecords runs.
        activity.loading = true;
        activity.loadRecords();
    }
}
