package app.ui;

import android.view.View;

/**
 * "Use explanation" button of my red packets / vouchers: opens the matching intro page.
 */
final class UseExplainClickListener implements View.OnClickListener {
    private AwardDetailActivity activity;

    UseExplainClickListener(AwardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if ("0".equals(activity.award)) {
            AwardDetailActivity.showVoucherIntro(activity);
        } else {
            AwardDetailActivity.showRedPacketIntro(activity);
        }
    }
}
