/*
 * Forwards a tapped row's position to MessageCenterActivity.openMessage, together with the
 * activity this listener was built with; the view and the row id are not used.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    private MessageCenterActivity fragment;

    ListItemClickListener(MessageCenterActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View widget, int position, long id) {
        MessageCenterActivity.openMessage(this.fragment, position);
    }
}
