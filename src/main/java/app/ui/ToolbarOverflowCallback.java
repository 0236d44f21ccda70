/*
 * Menu callback bound to one toolbar. showOverflowMenu returns false when Toolbar.ˏ gives null for
 * that toolbar, and otherwise returns the result of calling ˏ on the returned object.
 */
package app.ui;

import android.support.v7.widget.Toolbar;

public final class ToolbarOverflowCallback implements ActionMenuHost.MenuCallback {
    final Toolbar toolbar;

    public ToolbarOverflowCallback(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean showOverflowMenu() {
        if (Toolbar.ˏ(this.toolbar) != null) {
            return Toolbar.ˏ(this.toolbar).ˏ();
        }
        return false;
    }
}
