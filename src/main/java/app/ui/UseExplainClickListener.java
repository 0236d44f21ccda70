/*
 * Handles the explanation button of AwardDetailActivity: it records a "total_pv" event and shows
 * one of two intros depending on the award type.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class UseExplainClickListener implements View.OnClickListener {

    private AwardDetailActivity owner;

    UseExplainClickListener(AwardDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(final View view) {
        MobclickAgent.onEvent(this.owner, "total_pv");
        // Only award "0" shows the voucher intro; null, empty or any other value shows the
        // red-packet intro.
        if (!TextUtils.isEmpty(this.owner.award) && this.owner.award.equals("0")) {
            AwardDetailActivity.showVoucherIntro(this.owner);
        } else {
            AwardDetailActivity.showRedPacketIntro(this.owner);
        }
    }

}
