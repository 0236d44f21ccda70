package app.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CashDetailListener implements View.OnClickListener {
    private String fundCode;
    private HomeProductAdapter owner;

    CashDetailListener(HomeProductAdapter paramHomeProductAdapter, String paramString) {
        owner = paramHomeProductAdapter;
        fundCode = paramString;
    }

    @Override
    public final void onClick(View paramView) {
        MobclickAgent.onEvent(owner.context, "total_pv");
        Intent localIntent1 = new Intent(owner.context, WebPageActivity.class);
        localIntent1.putExtra("title", "");
        localIntent1.putExtra("url", WebPageActivity.baseUrl + "/pages/p_current_product_detail.html?from=asset&_id=" + fundCode);
        this.owner.reportEvent("fundCode", fundCode);
        this.owner.context.startActivity(localIntent1);
    }
}
