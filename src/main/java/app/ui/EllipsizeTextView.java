/*
 * Text view that measures normally, then, if its last laid-out line is ellipsized, switches to up
 * to two lines and the platform's medium text size and measures again.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizeTextView extends TextView {
    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (layout != null) {
            int maxlines = layout.getLineCount();
            // Ellipsized text gets a second line in the medium text size
            if (maxlines > 0 && layout.getEllipsisCount(maxlines - 1) > 0) {
                // The switch persists, so later measurements start from two lines and the medium
                // size.
                setSingleLine(false);
                setMaxLines(2);
                TypedArray attributes = getContext().obtainStyledAttributes(null,
                        android.support.v7.appcompat.R.styleable.TextAppearance,
                        android.R.attr.textAppearanceMedium, android.R.style.TextAppearance_Medium);
                int textSize = attributes.getDimensionPixelSize(
                        android.support.v7.appcompat.R.styleable.TextAppearance_android_textSize, 0);
                // A size of 0 means the attribute did not resolve, so the current size is kept.
                // Unit 0 is pixels, matching getDimensionPixelSize.
                if (textSize != 0) {
                    setTextSize(0, textSize);
                }
                attributes.recycle();
                // Measuring again applies the new line limit and size within this same pass.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
