/*
 * Base of the input screens. It owns a FormInputWatcher built with this fragment, a loading dialog
 * created on first use, and static keyboard helpers. Subclasses override onInit and getPageName.
 */
package app.ui;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BaseInputFragment extends BaseFragment
{

    protected FormInputWatcher helper;
    LoadingDialog loadingDialog;

    @Override
    public String getPageName()
    {
        return "";
    }

    protected void onInit()
    {
    }

    protected static void showKeyboard(EditText edittext)
    {
        InputMethodManager inputmethodmanager = (InputMethodManager)edittext.getContext().getSystemService("input_method");
        inputmethodmanager.showSoftInput(edittext, 2);
    }

    protected static void hideKeyboard(EditText edittext)
    {
        InputMethodManager inputmethodmanager = (InputMethodManager)edittext.getContext().getSystemService("input_method");
        inputmethodmanager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }

    protected final void showDialog()
    {
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(context, "");
        }
        // show is skipped while the dialog is already showing or the activity is finishing.
        // context must be an Activity for this cast to succeed.
        if (!loadingDialog.isShowing() && !((Activity)context).isFinishing())
        {
            loadingDialog.show();
        }
    }

    public BaseInputFragment()
    {
        // The watcher is made in the constructor, so it exists before a subclass's onCreateView
        // attaches it to its inputs.
        helper = new FormInputWatcher(this);
    }
}
