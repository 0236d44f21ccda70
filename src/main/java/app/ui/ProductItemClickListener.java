package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.CommodityItem;

/**
 * A row of the fixed-term manager: opens the product's detail page.
 */
final class ProductItemClickListener implements View.OnClickListener {
    private ProductListAdapter owner;
    private CommodityItem item;

    ProductItemClickListener(ProductListAdapter owner, CommodityItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ProductListAdapter.openProductDetail(owner, item.text);
    }
}
