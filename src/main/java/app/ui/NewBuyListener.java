/*
 * Click listener that passes each click to HomeProductAdapter.openProductDetail together with the
 * adapter and the string captured at construction.
 */
package app.ui;

import android.view.View;

final class NewBuyListener implements View.OnClickListener {
    private HomeProductAdapter owner;
    private String argument;

    NewBuyListener(HomeProductAdapter owner, String argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        HomeProductAdapter.openProductDetail(owner, argument);
    }
}
