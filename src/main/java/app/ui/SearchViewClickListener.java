/*
 * Dispatches clicks inside a SearchView. The clicked view is compared by identity, in turn, with
 * five views read through the SearchView's static accessors. On the first match it calls the
 * paired static method. A click on any other view does nothing.
 */
package app.ui;

import android.support.v7.widget.SearchView;
import android.view.View;

public final class SearchViewClickListener implements View.OnClickListener {
    final SearchView searchView;

    public SearchViewClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View v) {
        if(v == SearchView.ॱ(this.searchView)) {
            SearchView.ˊॱ(this.searchView);
        } else if(v == SearchView.ʼ(this.searchView)) {
            SearchView.ᐝ(this.searchView);
        } else if(v == SearchView.ʻ(this.searchView)) {
            SearchView.ʽ(this.searchView);
        } else if(v == SearchView.ॱˋ(this.searchView)) {
            SearchView.ॱˊ(this.searchView);
        } else if(v == SearchView.ˏॱ(this.searchView)) {
            SearchView.ͺ(this.searchView);
        }

    }
}
