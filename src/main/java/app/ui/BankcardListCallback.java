/*
 * Relays the bank card list request to the login session. On success it stores the list in the
 * AccountManager singleton, sets owner.cancelled to true and posts 2001. On either kind of failure
 * it sets cancelled to false and posts 2000 with the error text.
 */
package app.ui;

import android.os.Message;

import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;

import java.util.ArrayList;

final class BankcardListCallback implements AdvLoader.BankcardListCallback {
    private LoginSession owner;

    BankcardListCallback(LoginSession ownerParam) {
        this.owner = ownerParam;
    }

    @Override
    public final void onFailure(String s, String s2) {
        LoginSession owner = this.owner;
        owner.cancelled = false;
        // The second argument, not the first, becomes msg.obj.
        owner.messageHandler.sendMessage(Message.obtain(owner.messageHandler, 2000, s2));
    }

    @Override
    public final void onBankcardsLoaded(ArrayList<BankcardInfoBean> bankcardInfoBeans) {
        LoginSession owner = this.owner;
        owner.cancelled = true;
        owner = this.owner;
        // The list is stored before 2001 is posted, so the code handling that message can read it.
        AccountManager.getInstance().bankcards = bankcardInfoBeans;
        owner.messageHandler.sendEmptyMessage(2001);
    }

    @Override
    public final void onError(String s) {
        LoginSession owner = this.owner;
        owner.cancelled = false;
        owner.messageHandler.sendMessage(Message.obtain(owner.messageHandler, 2000, s));
    }
}
