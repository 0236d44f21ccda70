/*
 * Runnable that clears the cursor of the adapter from SearchView.ˋ, but only when that adapter is
 * a SuggestionsCursorAdapter.
 */
package app.ui;

import android.support.v7.widget.SearchView;

public final class SearchViewCursorClearer implements Runnable {
    final SearchView searchView;

    public SearchViewCursorClearer(SearchView sv) {
        searchView = sv;
    }

    @Override
    public final void run() {
    	// Checked before the type test so the later changeCursor call never sees a null adapter.
    	if (SearchView.ˋ(searchView) != null) {
            if (SearchView.ˋ(searchView) instanceof SuggestionsCursorAdapter) {
            	SearchView.ˋ(searchView).changeCursor(null);
            }
        }
    }
}
