/*
 * Submits the search query on any editor action, whatever the action id or key event.
 */
package app.ui;

import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchView searchView;

    public SearchEditorActionListener(SearchView view) {
        searchView = view;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SearchView.submitQuery(searchView);
        // Returning true marks the action as handled, so the text view does no default handling of
        // it.
        return true;
    }
}
