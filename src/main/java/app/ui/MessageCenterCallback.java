/*
 * Callback that routes the outcome of an item-detail request into RechargeFragment. Code "401"
 * becomes handler message 1004, other failures and errors go through sendErrorMessage, and a
 * result is stored before message 5002 is posted.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.RechargeResultBean;

public final class MessageCenterCallback implements AdvLoader.ItemDetailCallback {
    private RechargeFragment owner;

    MessageCenterCallback(RechargeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onFailure(String code, String message) {
        if ("401".equals(code)) {
            this.owner.messageHandler.sendEmptyMessage(1004);
        } else {
            RechargeFragment.sendErrorMessage(this.owner, message);
        }
    }

    @Override
    public final void onItemDetail(RechargeResultBean resource) {
        // The resource is stored before posting, so the handler sees it when it processes 5002.
        this.owner.resourceRef = resource;
        this.owner.messageHandler.sendEmptyMessage(5002);
    }

    @Override
    public final void onError(String error) {
        RechargeFragment.sendErrorMessage(this.owner, error);
    }
}
