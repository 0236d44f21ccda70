/*
 * Finishes PasswordInputActivity without setting a result, so its caller receives RESULT_CANCELED.
 */
package app.ui;

import android.view.View;

final class PasswordInputCloseClickListener implements View.OnClickListener {
    private PasswordInputActivity activity;

    PasswordInputCloseClickListener(PasswordInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The click closes the hosting activity.
        activity.finish();
    }
}
