/*
 * Click on a demand-deposit product row. It logs a "total_pv" analytics event, opens
 * WebPageActivity on the product detail page for this fund code, and records the fund code through
 * logFinancialEvent.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CurrentProductClickListener implements View.OnClickListener {
    private ProductExpandableAdapter owner;
    private String fundCode;

    CurrentProductClickListener(ProductExpandableAdapter adapter, String str) {
        owner = adapter;
        fundCode = str;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(owner.context, "total_pv");
        Intent intent = new Intent(owner.context, WebPageActivity.class);
        intent.putExtra("title", "活期理财");
        // For fundCode "A1" the url is baseUrl +
        // "/pages/p_current_product_detail.html?from=asset&_id=A1". The code is appended without
        // URL encoding.
        intent.putExtra("url", WebPageActivity.baseUrl
                + "/pages/p_current_product_detail.html" + "?from=asset" + "&_id=" + fundCode);
        // The event is logged before the activity starts.
        ProductExpandableAdapter.logFinancialEvent(owner, "fundCode", fundCode);
        owner.context.startActivity(intent);
    }
}
