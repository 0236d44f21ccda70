/*
 * Click listener that reports a page view on its fragment, then passes that fragment to the static
 * retry method.
 */
package app.ui;

import android.view.View;

final class TargetClickListener implements View.OnClickListener {
    private FixFinancialManagerFragment target;

    TargetClickListener(FixFinancialManagerFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.reportPageView();
        FixFinancialManagerFragment.retry(this.target);
    }
}
