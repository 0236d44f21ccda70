/*
 * Confirm button of the close-gesture dialog. It starts ContentActivity.sendLoginCheck for the
 * owner and then dismisses the dialog.
 */
package app.ui;

import android.view.View;

final class CloseGestureConfirmListener implements View.OnClickListener
{
    private CustomDialog dialog;
    private ContentActivity owner;

    CloseGestureConfirmListener(ContentActivity owner, CustomDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        ContentActivity.sendLoginCheck(owner);
        this.dialog.dismiss();
    }
}
