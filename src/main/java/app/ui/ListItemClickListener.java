package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    private ItemListFragment fragment;

    ListItemClickListener(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View widget, int position, long id) {
        ItemListFragment.access$3500(this.fragment, position);
    }
}
