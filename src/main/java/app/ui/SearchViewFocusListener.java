/*
 * Relays focus changes to the object SearchView.ˏ returns for the held search view, naming the
 * search view as the source; nothing happens when that object is null.
 */
package app.ui;

import android.support.v7.widget.SearchView;
import android.view.View;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    final SearchView searchView;

    public SearchViewFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (SearchView.ˏ(this.searchView) != null) {
            SearchView.ˏ(this.searchView).onFocusChange(this.searchView, z);
        }
    }
}
