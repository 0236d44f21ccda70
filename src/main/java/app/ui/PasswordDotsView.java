/*
 * TextView that shows one mask character per typed digit. The caller appends a dot for each digit
 * and removes the last character for each deletion; removing from empty text does nothing.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 密码圆点：每输入一位加一个点
 */
public class PasswordDotsView extends TextView {

    public PasswordDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDot(String dot) {
        append(dot);
    }

    public void removeDot() {
        CharSequence dots = getText();
        if (dots.length() > 0) {
            setText(dots.subSequence(0, dots.length() - 1));
        }
    }
}
