/*
 * Handles the unbind result for a BankcardInfoActivity. On success it removes the card from the
 * AccountManager list and posts 6001; failures and errors both go out as error text.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;

import java.util.ArrayList;

/**
 * 解绑银行卡的回调：成功后关闭详情页，失败时提示
 */
final class UnbindResultCallback implements AdvLoader.SimpleCallback {
    private BankcardInfoActivity activity;

    UnbindResultCallback(BankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // 解绑后从已绑定的银行卡中去掉这张卡
        ArrayList<BankcardInfoBean> cards = AccountManager.getInstance().bankcards;
        // Cards are matched by bankAccount, and a null list is skipped. The i-- after a removal
        // rechecks the same index, so matching cards that sit next to each other are all removed:
        // [A, A, B] with A becomes [B].
        for (int i = 0; cards != null && i < cards.size(); i++) {
            if (cards.get(i).bankAccount.equals(activity.bankcardInfo.bankAccount)) {
                cards.remove(i--);
            }
        }
        activity.handler.sendEmptyMessage(6001);
    }

    @Override
    public final void onFailure(String code, String message) {
        BankcardInfoActivity.sendErrorMessage(activity, message);
    }

    @Override
    public final void onError(String message) {
        BankcardInfoActivity.sendErrorMessage(activity, message);
    }
}
