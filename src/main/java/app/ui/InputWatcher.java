/*
 * Watches a login input field and asks the login activity to re-evaluate its login button after
 * every text change; the before and after hooks stay empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class InputWatcher implements TextWatcher {

    private LoginActivity2 activity;

    InputWatcher(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs once per change, so the button state follows each keystroke, paste or deletion.
        LoginActivity2.updateLoginButton(activity);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
