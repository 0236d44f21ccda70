/*
 * Abstraction over a toolbar-style bar that callers drive through it. They set its window title,
 * navigation icon, window callback, and menu with a presenter callback, and they query or toggle
 * its overflow menu and expanded action view.
 */
package app.ui;

import android.view.Menu;
import android.view.Window;

public abstract interface ToolbarWrapper {
  public abstract boolean hasExpandedActionView();

  public abstract boolean showOverflowMenu();

  public abstract void setNavigationIcon(int resId);

  public abstract void setWindowTitle(CharSequence title);

  public abstract boolean isMenuVisible();

  public abstract boolean hideOverflowMenu();

  public abstract void setWindowCallback(Window.Callback callback);

  public abstract void setMenu(Menu menu, MenuPresenter2.MenuCallback callback);

  public abstract void setMenuPrepared();

  public abstract void collapseActionView();

  public abstract boolean isOverflowMenuShowing();
}
