package app.ui;

import android.view.View;

/**
 * Holds the SettingsActivity it was built with; a click changes nothing.
 */
final class ForwardClickListener implements View.OnClickListener {
    private SettingsActivity activity;

    ForwardClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
