/*
 * Finishes the owning AwardDetailActivity when its view is tapped.
 */
package app.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private AwardDetailActivity activity;

    CloseClickListener(AwardDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
