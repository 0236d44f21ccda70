/*
 * Dialog with one content text and one button, configured through public fields that onCreate
 * reads. Values must be set before the dialog is first created, because the views are filled only
 * there.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class OneButtonDialog extends Dialog {

    public String buttonLabel;
    public View.OnClickListener clickListener;
    private TextView contentView;
    private DefaultClickListener defaultListener;
    private Button sureButton;
    public Spanned spannedContent;
    public String textContent;

    public OneButtonDialog(Context context) {
        super(context, R.style.CustomDialogStyle);

        // Fallback button listener used when clickListener is null; it is built here so it exists
        // before onCreate runs.
        defaultListener = new DefaultClickListener(this);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_button_no_title);

        // 初始化界面控件
        this.contentView = (TextView) findViewById(R.id.content);
        this.sureButton = (Button) findViewById(R.id.sure_button);

        if (this.textContent != null)
            this.contentView.setText(this.textContent);
        // This check runs after the plain-text one, so when both textContent and spannedContent
        // are set, the spanned text wins.
        if (this.spannedContent != null)
            this.contentView.setText(this.spannedContent);
        // A null label keeps the button text from the layout.
        if (this.buttonLabel != null)
            this.sureButton.setText(this.buttonLabel);
        // sureButton Click Listener
        if (this.clickListener != null)
            this.sureButton.setOnClickListener(this.clickListener);
        else
            this.sureButton.setOnClickListener(this.defaultListener);

    }

}
