package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class DialogDismissListener implements View.OnClickListener {
    private BankcardInfoActivity host;

    DialogDismissListener(BankcardInfoActivity h) {
        this.host = h;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(host, "total_pv");
        host.unbindDialog.dismiss();
        BankcardInfoActivity.openPasswordInput(host);
    }

}
