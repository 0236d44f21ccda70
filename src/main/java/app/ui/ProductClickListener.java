package app.ui;

import android.view.View;

final class ProductClickListener implements android.view.View.OnClickListener {

    private com.selrania.zhaozhaolicai.CommodityItem URL;
    private ProductListAdapter activity;

    ProductClickListener(ProductListAdapter adapter, com.selrania.zhaozhaolicai.CommodityItem r) {
        super();
        activity = adapter;
        URL = r;
    }

    @Override
    public final void onClick(View v) {
        String str = URL.text;
        ProductListAdapter.openProductDetail(activity, str);
    }
}
