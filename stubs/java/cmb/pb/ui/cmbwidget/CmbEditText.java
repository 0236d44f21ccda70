/*
 * Stand-in for the bank's secure-keyboard SDK field (cmb.pb.ui.cmbwidget.CmbEditText), which is
 * not served by any registry. It is a plain EditText; the "encrypted" text it hands out is the
 * typed text in Base64 (UTF-8, no wrap), the reversible encoding the stand-in server decodes.
 */
package cmb.pb.ui.cmbwidget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.widget.EditText;

public class CmbEditText extends EditText {

    public CmbEditText(Context context) {
        super(context);
    }

    public CmbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecvTouchEventActivity(Activity activity) {
    }

    public void setRandomKey(boolean randomKey) {
    }

    public void clearInput() {
        setText("");
    }

    public void closeCMBKeyboardWindow() {
    }

    public int getInputLength() {
        return getText().length();
    }

    public String getEnctyptText() {
        return Base64.encodeToString(getText().toString().getBytes(), Base64.NO_WRAP);
    }
}
