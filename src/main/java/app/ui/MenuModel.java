/*
 * Contract for a component that presents a MenuBuilder. It covers setup, refreshing its view,
 * submenu and close events, saving and restoring state, and expanding or collapsing item action
 * views. MenuCallback lets the caller hear about submenu opens and menu closes.
 */
package app.ui;

import android.content.Context;
import android.os.Parcelable;

/**
 * 菜单
 */
public interface MenuModel {

    interface MenuCallback {

        boolean onOpenSubMenu(MenuBuilder subMenu);

        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
    }

    void initForMenu(Context context, MenuBuilder menu);

    void updateMenuView(boolean cleared);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    Parcelable onSaveInstanceState();

    void onRestoreInstanceState(Parcelable state);

    boolean flagActionItems();

    boolean expandItemActionView(ExpandedMenuItem item);

    boolean collapseItemActionView(ExpandedMenuItem item);

    int getId();

}
