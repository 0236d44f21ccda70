/*
 * Click listener that closes the risk evaluation screen it was built with by calling finish on
 * that activity.
 */
package app.ui;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    private RiskEvaluationActivity activity;

    FinishOnClickListener(RiskEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
