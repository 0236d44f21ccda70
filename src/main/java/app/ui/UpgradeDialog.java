/*
 * Modal dialog that shows an upgrade notice with a title, a message, an optional close button and
 * a confirm button. Callers set the public fields content, confirmText, confirmListener and
 * closeHidden after construction. onCreate reads these fields once, when the views are built, so
 * they must be set before the dialog is first shown. Without a custom listener or text, the
 * confirm button uses the default UpgradeDismissClickListener and the label 确定.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class UpgradeDialog extends Dialog {

    private MainActivity host;

    private String title;
    private TextView titleView;

    public String content;

    private TextView contentView;

    public ImageButton closeButton;

    /**
     * Both listeners are built with this dialog when the fields are initialized, before onCreate
     * attaches them.
     */
    private UpgradeCloseClickListener closeListener = new UpgradeCloseClickListener(
            this);

    private UpgradeDismissClickListener defaultListener = new UpgradeDismissClickListener(
            this);

    public UpgradeConfirmClickListener confirmListener;

    public String confirmText;

    private Button confirmButton;

    /**
     * When true, onCreate hides the close button with GONE, so the button takes no space in the
     * layout.
     */
    public boolean closeHidden = false;

    public UpgradeDialog(MainActivity host, String title) {
        super(host, R.style.CustomUpdateDialogStyle);
        this.host = host;
        this.title = title;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_upgrade);

        // The title and confirm views are looked up by IDs from the design support library's R
        // class, so dialog_upgrade must use those IDs.
        titleView = (TextView) findViewById(android.support.design.R.id.title);
        titleView.setText(title);

        contentView = (TextView) findViewById(R.id.content);
        // A null content leaves the layout's own text in place.
        if (content != null) {
            contentView.setText(content);
        }

        closeButton = (ImageButton) findViewById(R.id.close_bnt);
        closeButton.setVisibility(closeHidden ? View.GONE : View.VISIBLE);

        confirmButton = (Button) findViewById(android.support.design.R.id.right);
        confirmButton.setText(confirmText != null ? confirmText : "确定");

        closeButton.setOnClickListener(closeListener);

        confirmButton.setOnClickListener(confirmListener != null ? confirmListener
                : defaultListener);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
