/*
 * Listens to focus on the user name field of LoginActivity2 and reports an "action"/"username"
 * event when focus arrives.
 */
package app.ui;

import android.view.View;

/** Reports the user name field taking focus. */
final class UserNameFocusListener implements View.OnFocusChangeListener {
    private LoginActivity2 activity;

    UserNameFocusListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus reports nothing.
        if (hasFocus) {
            LoginActivity2.reportEvent(activity, "action", "username");
        }
    }
}
