/*
 * Callback for the bank card limit details. A result is stored on BankcardInfoActivity and then
 * 6000 is posted. Any failure posts 6003 with the message as obj.
 */
package app.ui;

import android.os.Message;

/**
 * 银行卡详情页的限额回调：保存限额后刷新界面，失败时提示
 */
final class ChannelConfigCallback implements AdvLoader.ProductCallback {
    private BankcardInfoActivity activity;

    ChannelConfigCallback(BankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProduct(BankLimitInfo bankLimitInfo) {
        // The field is set before the message is sent, so the handler sees the new limits.
        activity.bankcardDetail = bankLimitInfo;
        activity.handler.sendEmptyMessage(6000);
    }

    @Override
    public final void onFailure(String code, String message) {
        // The failure code is discarded; only the message is shown.
        onError(message);
    }

    @Override
    public final void onError(String message) {
        Message msg = Message.obtain();
        msg.what = 6003;
        msg.obj = message;
        activity.handler.sendMessage(msg);
    }
}
