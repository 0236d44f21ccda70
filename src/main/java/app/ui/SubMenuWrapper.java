/*
 * Adapts a support-library SupportSubMenu to the framework SubMenu interface, on top of
 * MenuItemWrapper. Every call is forwarded to the wrapped object, cast to SupportSubMenu. The
 * setters return this wrapper rather than the wrapped menu, so chained calls stay on the
 * framework-facing type.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.internal.view.SupportSubMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

final class SubMenuWrapper extends MenuItemWrapper implements SubMenu {
    SubMenuWrapper(Context context, SupportSubMenu object) {
        super(context, object);
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        ((SupportSubMenu) wrapped).setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        ((SupportSubMenu) wrapped).setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        ((SupportSubMenu) wrapped).setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        ((SupportSubMenu) wrapped).setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        ((SupportSubMenu) wrapped).setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        ((SupportSubMenu) wrapped).clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        ((SupportSubMenu) wrapped).setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        ((SupportSubMenu) wrapped).setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        // The header item is passed through wrapMenuItem, so callers get a wrapped MenuItem rather
        // than the support item.
        return wrapMenuItem(((SupportSubMenu) wrapped).getItem());
    }
}
