/*
 * Adapter selection listener that hands the selected position to SearchView.ˏ together with the
 * held search view; the row view and id are ignored, and clearing the selection does nothing.
 */
package app.ui;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;

public final class SearchViewItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final SearchView searchView;

    public SearchViewItemSelectedListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        SearchView.ˏ(this.searchView, i);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
