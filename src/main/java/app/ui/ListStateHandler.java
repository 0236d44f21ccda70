/*
 * Handler that updates TradeRecordActivity's list views for three message codes, reading and
 * writing the activity's loading flag, page index and views directly. Each handled code clears an
 * active loading flag and resets the pull-refresh footer, so a pending load-more always ends when
 * any of them arrives.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ListStateHandler extends Handler {
    private TradeRecordActivity owner;

    ListStateHandler(TradeRecordActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                if (this.owner.loading) {
                    this.owner.loading = false;
                    this.owner.pullRefreshLayout.resetFooter();
                }
                TradeRecordActivity.showRecords(this.owner);
                return;
            case 4000:
                // pageIndex goes up before the list is redrawn, once for each 4000 message.
                this.owner.pageIndex++;
                this.owner.loadingView.setVisibility(View.GONE);
                TradeRecordActivity.showRecords(this.owner);
                if (this.owner.loading) {
                    this.owner.loading = false;
                    this.owner.pullRefreshLayout.resetFooter();
                    return;
                }
                break;
            case 4001:
                this.owner.loadingView.setVisibility(View.GONE);
                if (this.owner.loading) {
                    this.owner.loading = false;
                    this.owner.pullRefreshLayout.resetFooter();
                }
                // Records from earlier loads stay on screen. Only a null or empty list switches to
                // the error state below.
                if (this.owner.records != null && this.owner.records.size() > 0) {
                    return;
                }
                // The other-state frame then shows only the network error view; the list and the
                // empty view are hidden.
                this.owner.otherStateFrame.setVisibility(View.VISIBLE);
                this.owner.loadingView.setVisibility(View.GONE);
                this.owner.netErrorView.setVisibility(View.VISIBLE);
                this.owner.pullRefreshLayout.setVisibility(View.GONE);
                this.owner.emptyView.setVisibility(View.GONE);
                return;
            default:
                break;
        }
    }
}
