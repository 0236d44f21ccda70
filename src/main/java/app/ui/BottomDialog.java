package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import com.selrania.zhaozhaolicai.R;

public class BottomDialog extends Dialog implements DialogInterface {
    private Window window = getWindow();

    public BottomDialog(BaseFragmentActivity baseFragmentActivity) {
        super(baseFragmentActivity, R.style.DialogNormalTranslucentNoTitle);
        // 80 is Gravity.BOTTOM, so the dialog sits at the screen's bottom edge and uses the
        // DialogAnimation window style.
        this.window.setGravity(80);
        this.window.setWindowAnimations(R.style.DialogAnimation);
    }
}
