/*
 * Consumes every group click on the product list.
 */
package app.ui;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    private HomeProductFragment fragment;

    GroupClickListener(HomeProductFragment fragmentRef) {
        this.fragment = fragmentRef;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view, int group, long id) {
        // Returning true stops the list's default expand and collapse, so groups opened by
        // expandAllGroups stay open.
        return true;
    }
}
