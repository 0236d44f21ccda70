package app.ui;

import android.view.View;

/**
 * OneButtonDialog 的默认按钮：关闭对话框
 */
final class DefaultClickListener implements View.OnClickListener {
    private OneButtonDialog dialog;

    DefaultClickListener(OneButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
