/*
 * Opens the detail web page of one fixed-yield product when its view is clicked, after sending a
 * MobclickAgent event and logging the fund code through ProductExpandableAdapter.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selrania.zhaozhaolicai.R;
import com.umeng.analytics.MobclickAgent;

final class FixedProductClickListener implements View.OnClickListener {
    private ProductExpandableAdapter adapter;
    private String fundCode;

    FixedProductClickListener(ProductExpandableAdapter host, String fundCode) {
        this.adapter = host;
        this.fundCode = fundCode;
    }

    @Override
    public final void onClick(View v) {
        // The "total_pv" event is sent on every click, before the page opens.
        MobclickAgent.onEvent(adapter.context, "total_pv");
        Context context = this.adapter.context;
        Intent intent = new Intent(context, WebPageActivity.class);
        // The title extra is put as the int resource id, not as resolved text.
        intent.putExtra("title", R.string.fix_yield_finicial_product);
        // Example: fundCode "A1" gives WebPageActivity.baseUrl +
        // "/pages/p_fixed_product_details.html?_id=A1".
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/p_fixed_product_details.html?" + "_id" + "=" + this.fundCode);
        ProductExpandableAdapter.logFinancialEvent(this.adapter, "fundCode", this.fundCode);
        this.adapter.context.startActivity(intent);
    }
}
