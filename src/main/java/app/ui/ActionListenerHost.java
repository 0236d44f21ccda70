/*
 * An EditText that watches its own text. It regroups whatever is typed into blocks of four
 * separated by single spaces, and calls the optional Callback only once the text is already in
 * that form.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 银行卡号输入框：每四位数字插入一个空格
 */
public class ActionListenerHost extends EditText implements TextWatcher {
    private Callback callback;

    public interface Callback {
        void onAction();
    }

    public ActionListenerHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public void setOnTextChangeListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // All spaces are stripped first, so old separators and spaces the user types are both
        // dropped before regrouping. Other characters are kept as they are.
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Replacing the text runs afterTextChanged again. That second pass finds the text grouped
        // and reaches the callback, so the callback sees formatted text. Example: typing a fifth
        // digit into "1234" gives "12345", which is rewritten to "1234 5".
        if (!grouped.toString().equals(s.toString())) {
            s.replace(0, s.length(), grouped);
            return;
        }
        if (callback != null) {
            callback.onAction();
        }
    }
}
