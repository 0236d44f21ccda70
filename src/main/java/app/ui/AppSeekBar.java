/*
 * A SeekBar whose constructors all end in the three-argument one, which takes the shared
 * TintManager instance, builds a SeekBarHelper around the bar, and has the helper read the
 * attributes and default style.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class AppSeekBar extends SeekBar {

	private SeekBarHelper helper;
	private TintManager theme;

	public AppSeekBar(Context context) {
		this(context, null);
	}

	public AppSeekBar(Context context, AttributeSet attrs) {
		// Without an explicit style, the appcompat seekBarStyle theme attribute is the default.
		this(context, attrs, android.support.v7.appcompat.R.attr.seekBarStyle);
	}

	public AppSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        this.theme = TintManager.getInstance();
        this.helper = new SeekBarHelper(this, this.theme);
		this.helper.init(attrs, defStyle);
	}
}
