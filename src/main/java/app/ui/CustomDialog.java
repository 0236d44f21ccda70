/*
 * A two-button message dialog with no title. Callers set the public text and listener fields
 * before the dialog is first created, because onCreate reads them only once. If a field is null,
 * its button text is empty and the button gets the matching default dismiss listener.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class CustomDialog extends Dialog {
    private Context appContext;
    public String leftText;
    public String rightText;
    public String message;
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;
    private Button leftButton;
    private Button rightButton;
    private TextView contentView;
    /**
     * The default listeners hold this dialog and are used only when no click listener has been
     * set.
     */
    private CustomDialogLeftDismissListener defaultLeftListener = new CustomDialogLeftDismissListener(this);
    private CustomDialogRightDismissListener defaultRightListener = new CustomDialogRightDismissListener(this);

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        this.appContext = context;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_custom_no_title);
        this.contentView = (TextView)this.findViewById(R.id.content);
        // A null message leaves the text view with whatever the layout gives it.
        if(message != null) {
            this.contentView.setText(message);
        }

        // The button ids come from the support design library's R class, so the layout must use
        // those ids or findViewById returns null.
        this.leftButton = (Button)this.findViewById(android.support.design.R.id.left);
        this.leftButton.setText(leftText == null?"":leftText);
        this.rightButton = (Button)this.findViewById(android.support.design.R.id.right);
        this.rightButton.setText(rightText == null?"":rightText);
        // The listener is chosen once, so a listener set after onCreate has no effect.
        this.leftButton.setOnClickListener(leftClickListener == null?this.defaultLeftListener:leftClickListener);
        this.rightButton.setOnClickListener(rightClickListener == null?this.defaultRightListener:rightClickListener);
    }
}
