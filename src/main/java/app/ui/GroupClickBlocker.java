/*
 * Returns true for every group click so the ExpandableListView consumes it and group headers never
 * toggle expansion.
 */
package app.ui;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    GroupClickBlocker(HomeFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return true;
    }

    private HomeFragment host;
}
