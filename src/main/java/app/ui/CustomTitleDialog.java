/*
 * Two-button dialog whose title is fixed at construction and whose content and button texts come
 * from public fields. onCreate reads those fields once, so they must be assigned before the dialog
 * is first shown. The left button runs the caller's listener when one is set and otherwise a
 * built-in dismiss listener. The right button always uses its own dismiss listener.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class CustomTitleDialog extends Dialog {
    private TextView titleView;
    private TextView contentView;
    public String leftText;
    public String rightText;
    public DialogListener listener;
    public String contentText;
    private MainActivity activity;
    private Button leftButton;
    private Button rightButton;
    /**
     * Both default listeners are created together with the dialog and hold a reference to it.
     */
    private TitleDialogLeftDismissListener dismissListener = new TitleDialogLeftDismissListener(this);
    private TitleDialogRightDismissListener dismissRightListener = new TitleDialogRightDismissListener(this);
    private String title;

    public CustomTitleDialog(MainActivity activity, String title) {
        super(activity, R.style.CustomDialogStyle);
        this.activity = activity;
        this.title = title;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_title);
        this.titleView = (TextView) findViewById(android.support.design.R.id.title);
        this.titleView.setText(this.title);
        this.contentView = (TextView) findViewById(R.id.content);
        // Without contentText, the text from the layout stays in place.
        if (this.contentText != null) {
            this.contentView.setText(this.contentText);
        }
        this.leftButton = (Button) findViewById(android.support.design.R.id.left);
        // Only a null label falls back to the built-in default text; an empty string is used as
        // given.
        this.leftButton.setText(this.leftText == null ? "取消" : this.leftText);
        this.rightButton = (Button) findViewById(android.support.design.R.id.right);
        this.rightButton.setText(this.rightText == null ? "确定" : this.rightText);
        // A custom listener replaces the left dismiss listener entirely rather than running
        // alongside it.
        this.leftButton.setOnClickListener(this.listener == null ? this.dismissListener : this.listener);
        this.rightButton.setOnClickListener(this.dismissRightListener);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
