/*
 * Click handler that collapses the toolbar's expanded action view, if there is one.
 */
package app.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

public final class ToolbarCollapseListener implements View.OnClickListener {
    final Toolbar toolbar;

    public ToolbarCollapseListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        Toolbar toolbar2 = this.toolbar;
        ExpandedMenuItem i;
        // If the toolbar's ᐝ field is null or holds no expandedItem, the click does nothing.
        if (toolbar2.ᐝ == null) {
            i = null;
        } else {
            i = toolbar2.ᐝ.expandedItem;
        }
        if (i != null) {
            i.collapseActionView();
        }
    }
}
