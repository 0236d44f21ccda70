package app.ui;

import android.view.View;

/**
 * Closes its CustomTitleDialog on any click.
 */
final class DismissClickListener5 implements View.OnClickListener {
    private CustomTitleDialog dialog;

    DismissClickListener5(CustomTitleDialog customTitleDialog) {
        dialog = customTitleDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
