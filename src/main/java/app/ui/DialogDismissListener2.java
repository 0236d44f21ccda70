package app.ui;

import android.view.View;

final class DialogDismissListener2 implements View.OnClickListener
{
    private Dialog2 dialog;
    private ContentActivity owner;

    DialogDismissListener2(ContentActivity owner, Dialog2 dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        ContentActivity.onConfirm(owner);
        this.dialog.dismiss();
    }
}
