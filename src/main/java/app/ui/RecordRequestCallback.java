/*
 * Feeds the results of the trade-record request into TradeRecordActivity. Each outcome ends with
 * exactly one handler message.
 */
package app.ui;

import java.util.ArrayList;

/**
 * Callback of the trade-record request: a page's records are added to the activity's list, then
 * its handler shows them (4000) or the error state (4001).
 */
final class RecordRequestCallback {
    private TradeRecordActivity activity;

    RecordRequestCallback(TradeRecordActivity activity) {
        this.activity = activity;
    }

    final void onRecords(ArrayList<TradeRecord> list) {
        if (list != null) {
            // Records are appended, never replaced, so a fresh load needs the list cleared before
            // it starts. A null page adds nothing but still posts 4000.
            activity.records.addAll(list);
        }
        activity.handler.sendEmptyMessage(4000);
    }

    final void onFailure(String code, String msg) {
        activity.handler.sendEmptyMessage(4001);
    }

    final void onError(String msg) {
        activity.handler.sendEmptyMessage(4001);
    }
}
