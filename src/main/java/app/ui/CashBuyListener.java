/*
 * Opens a fund's detail web page when a product item is clicked. It first logs an analytics
 * page-view and reports the fund code through the owning adapter, then starts the web activity
 * with the adapter's context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CashBuyListener implements View.OnClickListener {
    private HomeProductAdapter host;

    private String fundCode;

    CashBuyListener(final HomeProductAdapter host, final String fundCode) {
        this.host = host;
        this.fundCode = fundCode;
    }

    @Override
    public final void onClick(final View view) {
        MobclickAgent.onEvent(this.host.context, "total_pv");
        final Intent intent = new Intent(this.host.context, WebPageActivity.class);
        intent.putExtra("title", "");
        // The page URL is the web base, then a fixed detail path, then the fund code as the _id
        // query value.
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/p_current_product_detail.html?from=asset&_id=" + this.fundCode);
        this.host.reportEvent("fundCode", this.fundCode);

        this.host.context.startActivity(intent);
    }
}
