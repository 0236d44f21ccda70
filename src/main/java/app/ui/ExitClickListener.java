/*
 * Click handler that logs a "total_pv" analytics event through MobclickAgent and then finishes the
 * FundTradeExplainActivity it was built with, closing that screen.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ExitClickListener implements View.OnClickListener {
    private FundTradeExplainActivity activity;

    ExitClickListener(FundTradeExplainActivity fundTradeExplainActivity) {
        this.activity = fundTradeExplainActivity;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "total_pv");
        this.activity.finish();
    }
}
