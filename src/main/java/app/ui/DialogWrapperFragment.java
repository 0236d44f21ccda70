/*
 * Hosts an already built Dialog inside a DialogFragment so the fragment manager shows and
 * dismisses it, and forwards cancel events to an optional listener.
 */
package app.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public final class DialogWrapperFragment extends DialogFragment
{
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public DialogWrapperFragment()
    {
        dialog = null;
        cancelListener = null;
    }

    public static DialogWrapperFragment newInstance(final Dialog dialog, final DialogInterface.OnCancelListener cancelListener)
    {
        final DialogWrapperFragment dialogWrapperFragment = new DialogWrapperFragment();
        if (dialog == null)
        {
            throw new NullPointerException(String.valueOf("Cannot display null dialog"));
        }
        // DialogFragment installs itself as the dialog's cancel and dismiss listener, so any
        // listeners already on the dialog are cleared here.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialogWrapperFragment.dialog = dialog;
        if (cancelListener != null)
        {
            dialogWrapperFragment.cancelListener = cancelListener;
        }
        return dialogWrapperFragment;
    }

    public final void onCancel(final DialogInterface dialogInterface)
    {
        if (cancelListener != null)
        {
            cancelListener.onCancel(dialogInterface);
        }
    }

    public final Dialog onCreateDialog(final Bundle bundle)
    {
        // The dialog lives only in this field and is not saved, so an instance made through the
        // no-arg constructor has none; turning off showsDialog keeps the fragment from trying to
        // show it.
        if (dialog == null)
        {
            this.setShowsDialog(false);
        }
        return dialog;
    }

    public final void show(final FragmentManager fragmentManager, final String s)
    {
        super.show(fragmentManager, s);
    }
}
