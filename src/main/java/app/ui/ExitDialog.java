/*
 * Bottom dialog built from dialog_exit when it is created, with an exit button and a cancel
 * button. Callers set exitText and exitListener before the dialog is first shown, because onCreate
 * reads them only then.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.selrania.zhaozhaolicai.R;

public final class ExitDialog extends BottomDialog {

    private BaseFragmentActivity context;

    public String exitText;

    public View.OnClickListener exitListener;

    public ExitDialog(BaseFragmentActivity context) {

        super(context);

        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_exit);

        Button exit = (Button) findViewById(R.id.exit);

        // A null exitText keeps the layout's own label, and a null exitListener leaves the button
        // without a click handler.
        if (exitText != null) {

            exit.setText(exitText);
        }

        if (exitListener != null) {

            exit.setOnClickListener(exitListener);
        }

        ((Button) findViewById(R.id.cancel_item)).setOnClickListener(new ExitDialogCancelListener(this));
    }

}
