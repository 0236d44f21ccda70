/*
 * Fallback listener for OneButtonDialog. It keeps the dialog it was made for and dismisses it on
 * click.
 */
package app.ui;

import android.view.View;

/** OneButtonDialog's button when no listener is given: it closes the dialog. */
final class DefaultClickListener implements View.OnClickListener {
    private OneButtonDialog dialog;

    DefaultClickListener(OneButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
