/*
 * Defines the calls an activity or dialog hands over to a delegate: content views, menus, action
 * bar, title, window features and lifecycle events. The factory methods pick a concrete delegate
 * by SDK level, using the window and context of the host. The night-mode fields are static, so
 * every delegate sees the same values.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegateImplV7;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class AppDelegate {

    /**
     * Shared by all delegates; starts at -1.
     */
    private static int localNightMode = -1;
    private static boolean applyingNightMode = false;

    public static AppDelegate createForActivity(Activity activity, AppCallback callback) {
        return createDelegate(activity, activity.getWindow(), callback);
    }

    public static AppDelegate createForDialog(Dialog dialog, AppCallback callback) {
        return createDelegate(dialog.getContext(), dialog.getWindow(), callback);
    }

    /**
     * Versions are checked from highest to lowest, so the newest matching class wins: SDK 21 fails
     * the 23 check and gets DelegateApi14, while SDK 10 falls through to AppCompatDelegateImplV7.
     */
    private static AppDelegate createDelegate(Context context, Window window, AppCallback callback) {
        if (Build.VERSION.SDK_INT >= 23) {
            return new DelegateApi23(context, window, callback);
        }
        if (Build.VERSION.SDK_INT >= 14) {
            return new DelegateApi14(context, window, callback);
        }
        if (Build.VERSION.SDK_INT >= 11) {
            return new DelegateApi11(context, window, callback);
        }
        return new AppCompatDelegateImplV7(context, window, callback);
    }

    /**
     * Package-private, so only classes in app.ui can extend this type.
     */
    AppDelegate() {}

    public static int getLocalNightMode() {
        return localNightMode;
    }

    public static boolean isApplyingNightMode() {
        return applyingNightMode;
    }

    public abstract boolean applyDayNight();

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract View findViewById(int id);

    public abstract MenuInflater getMenuInflater();

    public abstract ActionBarImpl getSupportActionBar();

    public abstract void invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void onPostResume();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void setContentView(int layoutResId);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);
}
