package app.ui;

import android.app.Activity;
import android.view.View;

final class FinishClickListener4 implements View.OnClickListener {

    private Activity activity;

    FinishClickListener4(Activity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }

}
