/*
 * Key listener for a support SearchView that acts only on a plain Enter release or a selected
 * popup row; all other keys fall through unhandled.
 */
package app.ui;

import android.support.v4.view.KeyEventCompat;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;

public final class SearchViewKeyListener implements View.OnKeyListener {
    final SearchView searchView;

    public SearchViewKeyListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Nothing is handled while SearchView.ˋॱ returns null.
        if (SearchView.ˋॱ(searchView) == null) {
            return false;
        }
        // While the popup of ˏॱ shows a selected row, the key code and event go to SearchView.ˏ,
        // which decides the result.
        if (SearchView.ˏॱ(searchView).isPopupShowing() && SearchView.ˏॱ(searchView).getListSelection() != -1) {
            return SearchView.ˏ(searchView, keyCode, keyEvent);
        }
        // Key code 66 is Enter and action 1 is key-up; if If.ˏ is false for that field, its text
        // goes to SearchView.ˏ and the key is consumed.
        if (!SearchView.If.ˏ(SearchView.ˏॱ(searchView)) && KeyEventCompat.hasNoModifiers(keyEvent) && keyEvent.getAction() == 1 && keyCode == 66) {
            view.cancelLongPress();

            SearchView.ˏ(searchView, SearchView.ˏॱ(searchView).getText().toString());
            return true;
        }
        return false;
    }
}
