/*
 * Click handler that logs a "total_pv" analytics event, reports the fund code through the owning
 * adapter, and opens WebPageActivity on that fund's detail page.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CashDetailListener implements View.OnClickListener {
    private String fundCode;
    private HomeProductAdapter owner;

    CashDetailListener(HomeProductAdapter owner, String fundCode) {
        this.owner = owner;
        this.fundCode = fundCode;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(owner.context, "total_pv");
        Intent intent = new Intent(owner.context, WebPageActivity.class);
        intent.putExtra("title", "");
        // The fund code becomes the _id query value, so code 000001 ends the URL with &_id=000001.
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/p_current_product_detail.html?from=asset&_id=" + fundCode);
        this.owner.reportEvent("fundCode", fundCode);
        this.owner.context.startActivity(intent);
    }
}
