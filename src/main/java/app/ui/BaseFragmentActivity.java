/*
 * Base activity that tints the system bars, reports page show and hide events for the visible
 * fragment or for the activity itself, and starts a maintenance check on resume. A static flag
 * shared by all subclasses makes that check run once per stay in the foreground: onResume sets it,
 * and onStop clears it when the app's process is no longer foreground, so the next resume checks
 * again. showSessionExpired clears the stored login state and then either opens the account screen
 * or asks the user to log in again.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

public class BaseFragmentActivity extends BaseActivity
{
    /**
     * Shared across every instance; true once the resume-time check has been triggered in the
     * current foreground period.
     */
    private static boolean initialized;
    CustomDialog dialog;
    protected Context appContext;
    FragmentManager fragmentManager;
    private int barBackgroundRes;

    static
    {
        initialized = false;
    }

    public BaseFragmentActivity()
    {
        barBackgroundRes = -1;
    }

    protected JSONObject getPageParams()
    {
        return null;
    }

    /**
     * Scans in list order and stops at the first non-null visible fragment; returns null when the
     * manager holds no fragments.
     */
    protected Fragment getVisibleFragment()
    {
        Fragment visibleFragment = null;
        final List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0)
        {
            for (int i = 0; i < fragments.size(); ++i)
            {
                if (fragments.get(i) != null && fragments.get(i).isVisible())
                {
                    visibleFragment = fragments.get(i);
                    break;
                }
            }
            // No fragment is visible, so fall back to the first entry, which may itself be null.
            if (visibleFragment == null)
            {
                visibleFragment = fragments.get(0);
            }
        }
        return visibleFragment;
    }

    protected void onCreate(final Bundle bundle)
    {
        super.onCreate(bundle);
        appContext = this.getApplicationContext();
        fragmentManager = this.getSupportFragmentManager();
        if (Build.VERSION.SDK_INT >= 19)
        {
            // translucent status bar
            final Window window = this.getWindow();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= 0x4000000;
            window.setAttributes(attributes);
        }
        final SystemBarTintManager statusBarTint = new SystemBarTintManager(this);
        statusBarTint.setStatusBarTintEnabled(true);
        statusBarTint.setNavigationBarTintEnabled(true);
        // A value of -1 means no background resource was set, which selects the status_bar_bg
        // tint.
        if (barBackgroundRes != -1)
        {
            statusBarTint.setTintResource(barBackgroundRes);
            statusBarTint.setTintResource(com.selrania.zhaozhaolicai.R.color.black);
        }
        else
        {
            statusBarTint.setTintResource(com.selrania.zhaozhaolicai.R.color.status_bar_bg);
        }
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause((Context)this);
        final Fragment visibleFragment = this.getVisibleFragment();
        if (visibleFragment != null)
        {
            // Class.toString yields names like "class app.ui.Foo"; BaseFragment subclasses supply
            // their own page name instead.
            String pageName = visibleFragment.getClass().toString();
            if (visibleFragment instanceof BaseFragment)
            {
                pageName = ((BaseFragment)visibleFragment).getPageName();
            }
            CardNumberMasker.trackPageEvent(appContext, pageName, "pagehide", this.getPageParams());
            return;
        }
        // With no fragment, the activity itself is reported as the hidden page.
        CardNumberMasker.trackPageEvent(appContext, this.getClass().toString(), "pagehide", this.getPageParams());
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume((Context)this);
        final Fragment visibleFragment = this.getVisibleFragment();
        if (visibleFragment != null)
        {
            String pageName = visibleFragment.getClass().toString();
            if (visibleFragment instanceof BaseFragment)
            {
                pageName = ((BaseFragment)visibleFragment).getPageName();
            }
            CardNumberMasker.trackPageEvent(appContext, pageName, "pageshow", this.getPageParams());
        }
        else
        {
            CardNumberMasker.trackPageEvent(appContext, this.getClass().toString(), "pageshow", this.getPageParams());
        }
        // A SystemUpgradeActivity always enters this block; other activities enter only while the
        // flag is clear.
        if (!BaseFragmentActivity.initialized || this instanceof SystemUpgradeActivity)
        {
            BaseFragmentActivity.initialized = true;
            final UpdateGate updateGate = new UpdateGate(this);
            // checkStarted is set before the request is made, so a later pass through this block
            // does not start a second check while it stays true.
            if (!UpdateGate.checkStarted)
            {
                UpdateGate.checkStarted = true;
                new MaintenanceCheckRequest(updateGate.context, updateGate.activity).check();
            }
        }
    }

    protected final void showSessionExpired()
    {
        // There is nothing to expire without a session, so calls made after the state is cleared
        // do nothing.
        if (AccountManager.getInstance().session == null)
        {
            return;
        }
        final AccountHelper instance = AccountHelper.getInstance(this);
        // commit writes synchronously, so the trace id is gone before the account state is
        // cleared.
        instance.prefs.edit().remove("x-kcui-traceid").commit();
        instance.cachedKey = null;
        AccountManager.getInstance().clear();
        // Depending on the login flag, either open AccountActivity directly or show a dialog that
        // cannot be cancelled, whose right button relogs and whose left button logs out.
        if (AccountHelper.getInstance(this).isLoginFlag())
        {
            this.startActivity(new Intent(this, AccountActivity.class));
        }
        else
        {
            (dialog = new CustomDialog(this)).message = "\u60a8\u7684\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
            dialog.rightText = "\u91cd\u65b0\u767b\u5f55";
            dialog.setCancelable(false);
            dialog.rightClickListener = new RelogListener(this);
            dialog.leftClickListener = new LogoutListener(this);
            dialog.show();
        }
    }

    protected void onStop()
    {
        super.onStop();
        // "activity" is the ACTIVITY_SERVICE name.
        final ActivityManager activityManager = (ActivityManager)this.getApplicationContext().getSystemService("activity");
        final String packageName = this.getApplicationContext().getPackageName();
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // Without a process list the foreground state is unknown, so the flag is cleared and the
        // next resume checks again.
        if (runningAppProcesses == null)
        {
            BaseFragmentActivity.initialized = false;
            return;
        }
        // still in the foreground: keep the flag
        for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses)
        {
            if (runningAppProcessInfo.processName.equals(packageName) && runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            {
                return;
            }
        }
        // No foreground process matched the package, so the app is treated as being in the
        // background.
        BaseFragmentActivity.initialized = false;
    }
}
