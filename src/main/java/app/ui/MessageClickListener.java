/*
 * Forwards the tap to HomeActivity's static openMessages. The activity is held only so it can be
 * passed along.
 */
package app.ui;

import android.view.View;

/**
 * Message-center row of the user center.
 */
final class MessageClickListener implements View.OnClickListener {
    private HomeActivity activity;

    MessageClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity.openMessages(activity);
    }
}
