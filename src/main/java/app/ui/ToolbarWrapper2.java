/*
 * Declares the operations a toolbar wrapper must offer, without any implementation. It exposes the
 * underlying Toolbar and its Context. It covers overflow and popup menu control, action view
 * collapse, and menu wiring through MenuHost and MenuModel callbacks and a MenuController. It also
 * covers window title and callback, navigation icon, display options and navigation mode passed as
 * plain ints, and saved state restoration. animateVisibility takes a target visibility and a
 * duration and returns a ViewPropertyAnimatorCompat, so callers can chain or cancel the animation.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.Window;

public abstract interface ToolbarWrapper2
{
    public abstract boolean isOverflowMenuShowing();

    public abstract void dismissPopupMenus();

    public abstract boolean canShowOverflowMenu();

    public abstract Context getContext();

    public abstract void setVisibility(int visibility);

    public abstract void setWindowTitle(CharSequence title);

    public abstract void setMenuCallbacks(MenuHost.MenuCallback menuCallback, MenuHost.MenuState menuState);

    public abstract boolean hasExpandedActionView();

    public abstract void setMenuPrepared();

    public abstract void setNavigationMode(int mode);

    public abstract void setWindowCallback(Window.Callback callback);

    public abstract void collapseActionView();

    public abstract void setMenu(Menu menu, MenuModel.MenuCallback callback);

    public abstract boolean isOverflowMenuShowPending();

    public abstract ViewPropertyAnimatorCompat animateVisibility(int visibility, long duration);

    public abstract void showMenu();

    public abstract void hideMenu();

    public abstract void dismissMenu();

    public abstract Toolbar getToolbar();

    public abstract void setDisplayOptions(int options);

    public abstract void setNavigationIcon(Drawable icon);

    public abstract int getDisplayOptions();

    public abstract boolean hideOverflowMenu();

    public abstract void restoreState();

    public abstract int getNavigationMode();

    public abstract boolean hasMenu();

    public abstract MenuController getMenuController();
}
