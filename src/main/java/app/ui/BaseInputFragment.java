package app.ui;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BaseInputFragment extends BaseFragment
{

    protected FormInputWatcher helper;
    LoadingDialog dialog2;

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
        if (dialog2 == null)
        {
            dialog2 = new LoadingDialog(context, "");
        }
        if (!dialog2.isShowing() && !((Activity)context).isFinishing())
        {
            dialog2.show();
        }
    }

    public BaseInputFragment()
    {
        helper = new FormInputWatcher(this);
    }
}
