/*
 * Handles the confirm button of the unbind dialog: it records a "total_pv" event, closes
 * host.unbindDialog, then opens the password input on the host.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class UnbindConfirmClickListener implements View.OnClickListener {
    private BankcardInfoActivity host;

    UnbindConfirmClickListener(BankcardInfoActivity h) {
        this.host = h;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(host, "total_pv");
        host.unbindDialog.dismiss();
        BankcardInfoActivity.openPasswordInput(host);
    }

}
