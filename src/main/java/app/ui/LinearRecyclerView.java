/*
 * A RecyclerView that lays out its items as a vertical list. It sets its own LinearLayoutManager
 * when built, so callers need only attach an adapter.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LinearRecyclerView extends RecyclerView implements ItemBinder {
    /**
     * Each shorter constructor delegates down to the three-argument one, so every instance gets
     * the layout manager.
     */
    public LinearRecyclerView(Context context) {
        this(context, null);
    }

    public LinearRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Vertical orientation without reverse layout places the first item at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
    }

    @Override
    public final void onItemsChanged(MenuController menuController) {
    }
}
