package app.ui;

import android.view.View;

final class FinishClickListener7 implements View.OnClickListener {
    private PasswordInputActivity activity;

    FinishClickListener7(PasswordInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The click closes the hosting activity.
        activity.finish();
    }
}
