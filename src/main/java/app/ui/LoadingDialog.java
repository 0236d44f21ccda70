/*
 * Non-cancelable loading dialog built from the dialog_loading layout, whose hint text is replaced
 * by the constructor message.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class LoadingDialog extends Dialog {
    private String message; // 显示的文本

    public LoadingDialog(Context context, String message) {
        super(context, R.style.CustomDialogStyle);
        this.message = message;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        TextView hintText = (TextView) findViewById(R.id.pl_loading_dialog_hint_text);
        // A null or empty message leaves the layout's own hint text.
        if (!TextUtils.isEmpty(message)) {
            hintText.setText(message);
        }
        // Set in onCreate, so from the first show the back key cannot cancel it and callers must
        // dismiss it.
        setCancelable(false);
    }
}
