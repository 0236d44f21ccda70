/*
 * A TextView that shortens the text it is given until it fits on one line at the view's current
 * width. It fits the last given text again on each layout pass, so the text follows width changes.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoFitTextView extends TextView {

	/**
	 * Holds the full string from setContentText, not the shortened one, so each relayout fits from
	 * the whole text again.
	 */
	private String contentText;
	private boolean ellipsized = false;

	public AutoFitTextView(Context contex) {
		this(contex, null);
	}

	public AutoFitTextView(Context context, AttributeSet attrSet) {
		super(context, attrSet);
	}

	public AutoFitTextView(Context context, AttributeSet attrSet, int defStyle) {
		super(context, attrSet, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (!TextUtils.isEmpty(contentText))
			setContentText(contentText);
	}

	public void setContentText(String text) {
		contentText = text;

		// Before the first layout the width is 0, so textWidth is not positive: the loop is
		// skipped, the full text is set, and onLayout fits it later.
		int textWidth = getWidth() - getCompoundPaddingLeft()
				- getCompoundPaddingRight();
		TextPaint textPaint = new TextPaint();
		textPaint.set(getPaint());
		textPaint.setTextSize(getTextSize());
		float f = textPaint.measureText(text);
		// cut two characters at a time until the text fits the available width
		while ((f > textWidth) && (textWidth > 0)
				&& (text.length() > 2)) {
			// For example, an overflowing "abcdef" becomes "abcd", then "ab". The loop stops at 2
			// characters even if the text still overflows.
			text = text.substring(0,
					text.length() - 2);
			textPaint = new TextPaint();
			textPaint.set(getPaint());
			textPaint.setTextSize(getTextSize());
			f = textPaint.measureText(text);
		}
		setText(text);
	}
}
