/*
 * Click listener that passes the product id fixed at construction to
 * HomeProductAdapter.openProductDetail on every click.
 */
package app.ui;

import android.view.View;

final class HoldDetailListener implements View.OnClickListener {
    private String productId;
    private HomeProductAdapter adapter;

    HoldDetailListener(HomeProductAdapter adapter, String productId) {
        this.adapter = adapter;
        this.productId = productId;
    }

    @Override
    public final void onClick(View view) {
        HomeProductAdapter.openProductDetail(this.adapter, this.productId);
    }
}
