package app.ui;

import android.view.View;

/**
 * Holds the PersonInfoActivity it was built with; a click changes nothing.
 */
final class ForwardClickListener implements View.OnClickListener {
    private PersonInfoActivity activity;

    ForwardClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
