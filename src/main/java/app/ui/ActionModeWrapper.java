/*
 * Presents an action mode through an ActionBarView. Title, subtitle, custom view and the
 * title-optional flag are written to the toolbar, and the title, subtitle and title-optional
 * getters read them back from it. A MenuController built in the constructor holds the items and
 * reports selections and closing back here through the presenter callback. Each report is
 * forwarded to the supplied callback together with this mode, and finish reaches that callback at
 * most once.
 */
package app.ui;

import android.content.Context;
import android.support.v7.app.AppCompatDelegateImplV7;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuController.MenuPresenterCallback {
    private AppCompatDelegateImplV7.if_ callback;
    private Context context;
    /**
     * Held weakly so this mode does not keep the custom view alive. getCustomView returns null
     * once the view is collected or after a null view is set.
     */
    private WeakReference<View> customViewRef;
    /**
     * Set on the first finish call, so later calls skip both the accessibility event and the
     * callback.
     */
    private boolean finished;
    private MenuController menu;
    private ActionBarView toolbar;
    private boolean titleOptional;

    public ActionModeWrapper(Context context2, ActionBarView toolbar2, AppCompatDelegateImplV7.if_ callback2, boolean titleOptional2) {
        this.context = context2;
        this.toolbar = toolbar2;
        this.callback = callback2;
        // The menu uses the toolbar's context, not the passed one. It registers this object so
        // that onMenuItemSelected and onMenuClosed receive its events.
        MenuController wrappedMenu = new MenuController(toolbar2.getContext());
        wrappedMenu.menuType = 1;
        this.menu = wrappedMenu;
        this.menu.setCallback(this);
        this.titleOptional = titleOptional2;
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.toolbar.setTitle(title);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.toolbar.setSubtitle(subtitle);
    }

    @Override
    public final void setTitleResource(int resId) {
        this.toolbar.setTitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitleResource(int resId) {
        this.toolbar.setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setTitleOptional(boolean titleOptional2) {
        super.setTitleOptional(titleOptional2);
        this.toolbar.setTitleOptional(titleOptional2);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.toolbar.titleOptional;
    }

    @Override
    public final void setCustomView(View view) {
        this.toolbar.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void invalidate() {
        this.callback.ˎ(this, this.menu);
    }

    @Override
    public final void finish() {
        if (!this.finished) {
            this.finished = true;
            // The accessibility event is sent before the callback's ˊ is invoked with this mode.
            this.toolbar.sendAccessibilityEvent(32);
            this.callback.ˊ(this);
        }
    }

    @Override
    public final MenuController getMenu() {
        return this.menu;
    }

    @Override
    public final CharSequence getTitle() {
        return this.toolbar.title;
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.toolbar.subtitle;
    }

    @Override
    public final View getCustomView() {
        return this.customViewRef != null ? (View) this.customViewRef.get() : null;
    }

    @Override
    public final MenuInflater2 createMenuInflater() {
        return new MenuInflater2(this.toolbar.getContext());
    }

    @Override
    public final boolean onMenuItemSelected(MenuController menu2, MenuItem item) {
        return this.callback.ˏ(this, item);
    }

    @Override
    public final void onMenuClosed(MenuController menu2) {
        // Makes the same callback call that invalidate makes, then asks the toolbar to dismiss its
        // popup menus.
        this.callback.ˎ(this, this.menu);
        this.toolbar.dismissPopupMenus();
    }
}
