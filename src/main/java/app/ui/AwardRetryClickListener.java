/*
 * A click calls the fragment's requestAwardList again, whichever view was clicked. The fragment is
 * held for as long as the listener lives.
 */
package app.ui;

import android.view.View;

/**
 * Net-error view of "my prizes": loads the list again.
 */
final class AwardRetryClickListener implements View.OnClickListener {
    private AwardFragment activity;

    AwardRetryClickListener(AwardFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.requestAwardList();
    }
}
