/*
 * Done button of the fund-operation success page. It finishes the host activity with RESULT_OK, so
 * a caller that started that activity for a result receives RESULT_OK.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

final class OperationDoneClickListener implements View.OnClickListener {
    private FundOperationSuccessFragment host;

    OperationDoneClickListener(FundOperationSuccessFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Logged before closing. The context must be an Activity.
        this.host.reportPageView();
        ((Activity) this.host.context).setResult(Activity.RESULT_OK);
        ((Activity) this.host.context).finish();
    }
}
