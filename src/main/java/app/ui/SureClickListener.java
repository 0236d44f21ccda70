/*
 * Handles the confirm button of the bank-card success page: it records a page view, then ends the
 * hosting activity with result code 1001 for its caller.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * 绑卡成功页的确定按钮：带结果 1001 关闭页面
 */
final class SureClickListener implements View.OnClickListener {
    private AddBankcardSuccessFragment fragment;

    SureClickListener(AddBankcardSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // fragment.context must be an Activity, or the casts throw ClassCastException.
        fragment.reportPageView();
        ((Activity) fragment.context).setResult(1001);
        ((Activity) fragment.context).finish();
    }
}
