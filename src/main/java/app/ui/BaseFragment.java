/*
 * Base fragment that keeps the attached Context for subclasses, reports page views to analytics,
 * and handles an expired login. checkLogin acts only when a session exists. It wipes the cached
 * account state, then either opens the account screen or shows a non-cancelable dialog that leads
 * to login or back to main.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment
{

    protected Context context;
    CustomDialog dialog;

    public String getPageName()
    {
        return "";
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept for checkLogin and reportPageView, which both need onAttach to have run first
        // because context is null until then.
        this.context = context;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    protected final void checkLogin()
    {
        if (AccountManager.getInstance().session == null)
        {
            return;
        }
        AccountHelper accounthelper = AccountHelper.getInstance(context);
        accounthelper.prefs.edit().remove("").commit();
        accounthelper.cachedKey = null;
        AccountManager.getInstance().clear();
        // This flag decides between opening the account screen directly and asking the user
        // through a dialog first.
        if (AccountHelper.getInstance(context).isLoginFlag())
        {
            startActivity(new Intent(context, AccountActivity.class));
            return;
        }
        dialog = new CustomDialog(context);
        dialog.message = "\u60A8\u7684\u767B\u5F55\u5DF2\u8FC7\u671F\uFF0C\u8BF7\u91CD\u65B0\u767B\u5F55";
        dialog.setCancelable(false);
        dialog.rightText = "";
        dialog.rightClickListener = new LoginConfirmListener(this);
        dialog.leftClickListener = new BackToMainClickListener(this);
        dialog.show();
    }

    public final void reportPageView()
    {
        MobclickAgent.onEvent(context, "total_pv");
    }

    public BaseFragment()
    {
    }
}
