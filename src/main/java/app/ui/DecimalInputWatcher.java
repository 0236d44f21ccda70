/*
 * Keeps at most two decimal places in a RechargeFragment input and calls the fragment's onInit on
 * every text change.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class DecimalInputWatcher implements TextWatcher {
	private RechargeFragment fragment;

	DecimalInputWatcher(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String str = editable.toString();
		int dotIndex = str.indexOf(".");
		// keep at most two digits after the decimal point
		if (dotIndex >= 0) {
			if (str.length() - dotIndex - 1 <= 2)
				return;
			// Removes only the third digit after the point. That edit fires this watcher again, so
			// "1.2345" becomes "1.235", then "1.23".
			editable.delete(dotIndex + 3, dotIndex + 4);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence sequence, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
		// Also runs for the deletions made in afterTextChanged.
		this.fragment.onInit();
	}
}
