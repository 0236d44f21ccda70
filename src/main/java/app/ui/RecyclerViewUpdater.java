/*
 * Runnable bound to one RecyclerView. Each run makes a call on a field of that view, skipped when
 * the field is null, then a static call on the view.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

public final class RecyclerViewUpdater implements Runnable {
    final RecyclerView recyclerView;

    public RecyclerViewUpdater(RecyclerView view) {
        this.recyclerView = view;
    }

    @Override
    public final void run() {
        if (this.recyclerView.ʻॱ != null) {
            this.recyclerView.ʻॱ.ˊ();
        }
        RecyclerView.ॱ(this.recyclerView);
    }
}
