/*
 * Turns a list-item click in an AlertDialogParams dialog into a call on the caller's click
 * listener, passing the dialog and the item position, and then closes the dialog.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    final AlertDialogParams.ItemClickCallback listener;
    final AlertDialogParams dialog;

    public DialogItemClickListener(AlertDialogParams.ItemClickCallback listener, AlertDialogParams dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The listener runs before dismiss is called.
        this.listener.onClickListener.onClick(this.dialog.dialog, position);
        this.dialog.dialog.dismiss();
    }
}
