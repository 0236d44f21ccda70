/*
 * Tapping the net-error view passes control to TradeRecordActivity.retryLoad. The listener holds
 * no state beyond the activity.
 */
package app.ui;

import android.view.View;

/**
 * Net-error view of the trade records: loads the page again.
 */
final class RecordRetryClickListener implements View.OnClickListener {
    private TradeRecordActivity activity;

    RecordRetryClickListener(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TradeRecordActivity.retryLoad(activity);
    }
}
