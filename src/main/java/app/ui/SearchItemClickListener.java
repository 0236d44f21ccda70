/*
 * Passes each clicked list position, together with the held SearchView, to a static SearchView
 * method, so that item clicks on the adapter view reach that search view.
 */
package app.ui;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchView searchView;
    public SearchItemClickListener(SearchView searchView) {
        this.searchView = searchView;
    }
    @Override public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SearchView.ॱ(searchView, position);
    }
}
