/*
 * On every global layout pass of the observed tree, passes the stored SearchView to the static
 * method SearchView.ˎ.
 */
package app.ui;

import android.support.v7.widget.SearchView;
import android.view.ViewTreeObserver;

public final class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SearchView searchView;

	public SearchLayoutListener(SearchView view) {
		this.searchView = view;
	}

	@Override
	public final void onGlobalLayout() {
		SearchView.ˎ(this.searchView);
	}
}
