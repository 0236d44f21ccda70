/*
 * Turns typing on the host's keyboard into dots and returns the result once six characters are
 * entered. beforeTextChanged stores the old length in host.lastLength, and afterTextChanged
 * compares the new length against it to add or remove a dot. At an input length of 6 it closes the
 * keyboard, puts the encrypted text and the length into a RESULT_OK intent and finishes the
 * activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class PasswordTextWatcher implements TextWatcher {
    private PasswordInputActivity host;

    PasswordTextWatcher(PasswordInputActivity host) {
        this.host = host;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The length before the edit is kept on the host, so afterTextChanged can compare against
        // it.
        if (TextUtils.isEmpty(s)) {
            this.host.lastLength = 0;
        } else {
            this.host.lastLength = s.length();
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int currentLength;
        if (TextUtils.isEmpty(s)) {
            currentLength = 0;
        } else {
            currentLength = s.length();
        }
        // At most one dot is added or removed per change, however many characters changed, and an
        // equal length leaves the dots alone.
        if (currentLength > this.host.lastLength) {
            this.host.dotsView.addDot("*");
        } else if (currentLength < this.host.lastLength) {
            this.host.dotsView.removeDot();
        }
        // Completion uses the keyboard's own input length, not the length of the text.
        if (this.host.keyboard.getInputLength() == 6) {
            PasswordInputActivity h = this.host;
            h.keyboard.closeCMBKeyboardWindow();
            int inputLength = h.keyboard.getInputLength();
            // Concatenating with "" always yields a String; a null encrypted text becomes "null".
            String passwordString = h.keyboard.getEnctyptText() + "";
            // The length is read again after the keyboard closes, and if it is no longer 6,
            // password_value is sent as null.
            if (inputLength != 6) {
                passwordString = null;
            }
            Intent result = new Intent();
            result.putExtra("password_value", passwordString);
            result.putExtra("length", inputLength);
            h.setResult(Activity.RESULT_OK, result);
            h.finish();
        }
    }

}
