/*
 * Click handler bound to one CommodityItem of a ProductListAdapter; a click passes that item's
 * text field to ProductListAdapter.openProductDetail.
 */
package app.ui;

import android.view.View;

final class ProductClickListener implements android.view.View.OnClickListener {

    private com.selrania.zhaozhaolicai.CommodityItem item;
    private ProductListAdapter adapter;

    ProductClickListener(ProductListAdapter adapter, com.selrania.zhaozhaolicai.CommodityItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ProductListAdapter.openProductDetail(adapter, item.text);
    }
}
