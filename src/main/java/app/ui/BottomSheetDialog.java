/*
 * Bottom dialog owned by a PersonInfoActivity, with two item buttons and a cancel button, each
 * wired to its own listener that receives this dialog.
 */
package app.ui;

import android.widget.Button;

import com.selrania.zhaozhaolicai.R;

public final class BottomSheetDialog extends BottomDialog {
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public CallbackForwarder itemPicker;
    private PersonInfoActivity owner;

    public BottomSheetDialog(PersonInfoActivity activity) {
        super(activity);
        this.owner = activity;
        // The content view must be set before the findViewById lookups below, or they find no
        // buttons.
        setContentView(R.layout.dialog_selected_item);
        ((Button) findViewById(R.id.item1)).setOnClickListener(new DialogClickListener(this));
        ((Button) findViewById(R.id.item2)).setOnClickListener(new DialogButtonClickListener(this));
        ((Button) findViewById(R.id.cancel_item)).setOnClickListener(new BottomSheetCancelListener(this));
    }
}
