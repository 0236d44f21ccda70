/*
 * Text watcher that acts only after each edit: it passes the layout to TextInputLayout.ˎ, and when
 * TextInputLayout.ˊ returns true for it, passes the new text length to the two-argument ˊ.
 */
package app.ui;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;

public final class InputTextWatcher implements TextWatcher {

	final TextInputLayout layout;

	public InputTextWatcher(TextInputLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		TextInputLayout.ˎ(this.layout);
		if (TextInputLayout.ˊ(this.layout)) {
			TextInputLayout.ˊ(this.layout, s.length());
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
