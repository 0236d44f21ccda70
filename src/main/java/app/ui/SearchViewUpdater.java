/*
 * When run, passes its stored SearchView to the static SearchView.ˊ.
 */
package app.ui;

import android.support.v7.widget.SearchView;

public final class SearchViewUpdater implements Runnable {
	final SearchView searchView;

	public SearchViewUpdater(SearchView searchview) {
		searchView = searchview;
	}

	@Override
	public final void run() {
		SearchView.ˊ(searchView);
	}
}
