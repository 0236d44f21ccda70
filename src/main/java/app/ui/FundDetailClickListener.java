/*
 * On click, records a total_pv event and logs the product id under fundCode through the adapter.
 * It then opens WebPageActivity with a title and the fixed-product details page URL, built from
 * WebPageActivity.baseUrl with the id as the _id parameter.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.selrania.zhaozhaolicai.R;
import com.umeng.analytics.MobclickAgent;

final class FundDetailClickListener implements View.OnClickListener {
    private ProductExpandableAdapter host;
    private String productId;

    FundDetailClickListener(ProductExpandableAdapter host, String productId) {
        this.host = host;
        this.productId = productId;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.host.context, "total_pv");
        Intent intent = new Intent(this.host.context, WebPageActivity.class);
        // The title extra is put as an int resource id, not as text, so the receiving side must
        // read it as an int.
        intent.putExtra("title", R.string.fix_yield_finicial_product);
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/p_fixed_product_details.html?_id=" + this.productId);
        ProductExpandableAdapter.logFinancialEvent(this.host, "fundCode", this.productId);
        this.host.context.startActivity(intent);
    }
}
