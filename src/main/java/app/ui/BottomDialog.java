package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;

import com.selrania.zhaozhaolicai.R;

public class BottomDialog extends Dialog implements DialogInterface {
    private Window window = getWindow();

    public BottomDialog(BaseFragmentActivity baseFragmentActivity) {
        super(baseFragmentActivity, R.style.DialogNormalTranslucentNoTitle);
        // The dialog sits at the screen's bottom edge and uses the DialogAnimation window style.
        this.window.setGravity(Gravity.BOTTOM);
        this.window.setWindowAnimations(R.style.DialogAnimation);
    }
}
