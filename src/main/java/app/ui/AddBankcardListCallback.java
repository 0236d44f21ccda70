/*
 * Receives the bank card list for AddBankcardSuccessFragment and passes it on to the fragment's
 * handler as message 3001. Failures and errors go to the fragment's postMessage with the message
 * text.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;

import java.util.ArrayList;

final class AddBankcardListCallback implements AdvLoader.BankcardListCallback {
    private AddBankcardSuccessFragment host;

    AddBankcardListCallback(AddBankcardSuccessFragment adapter) {
        host = adapter;
    }

    @Override public final void onFailure(String errorCode, String errorMsg){
        AddBankcardSuccessFragment.postMessage(host, errorMsg);
    }

    @Override public final void onBankcardsLoaded(ArrayList<BankcardInfoBean> bankcardInfoBeans){
        // The list is stored on userManager even when it is null or empty, replacing what was held
        // before. Only a non-empty list reaches the fragment's bankcards and the screen.
        host.userManager.bankcards = bankcardInfoBeans;
        if(bankcardInfoBeans != null && bankcardInfoBeans.size() > 0){
            host.bankcards = bankcardInfoBeans;
            host.messageHandler.sendEmptyMessage(3001);
        }

    }

    @Override
    public final void onError(String msg) {
        AddBankcardSuccessFragment.postMessage(host, msg);
    }
}
