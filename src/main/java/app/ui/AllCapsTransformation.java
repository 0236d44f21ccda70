/*
 * Shows text upper-cased with the locale read from the context's configuration at construction, so
 * later locale changes are not picked up; toString drops any styling spans, null stays null, and
 * focus changes do nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {

	private Locale locale;

	public AllCapsTransformation(Context context) {
		locale = context.getResources().getConfiguration().locale;
	}

	@Override
	public final CharSequence getTransformation(CharSequence charSequence,
			View view) {
		if (charSequence != null) {
			return charSequence.toString().toUpperCase(this.locale);
		} else {
			return null;
		}
	}

	@Override
	public final void onFocusChanged(View view, CharSequence charSequence,
			boolean gainFocus, int direction, Rect previouslyFocusedRect) {
	}
}
