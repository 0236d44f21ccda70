/*
 * A click listener that closes the activity given at construction, whichever view was clicked.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

final class ActivityFinishClickListener implements View.OnClickListener {

    private Activity activity;

    ActivityFinishClickListener(Activity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }

}
