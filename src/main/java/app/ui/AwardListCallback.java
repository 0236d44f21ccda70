/*
 * Turns the result of loading the award list into messages on the fragment's awardCallback
 * handler. A loaded list is stored in fragment.prizes and 4000 is sent. A failure with code "401"
 * sends 4002, and any other failure or error sends 4001.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.AwardTypeBean;

import java.util.ArrayList;

public final class AwardListCallback implements AdvLoader.CardListCallback {
    private AwardFragment fragment;

    AwardListCallback(AwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCardsLoaded(ArrayList<AwardTypeBean> prizes) {
        fragment.prizes = prizes;
        fragment.awardCallback.sendEmptyMessage(4000);
    }

    @Override
    public final void onFailure(String code, String message) {
        if ("401".equals(code)) {
            fragment.awardCallback.sendEmptyMessage(4002);
        } else {
            fragment.awardCallback.sendEmptyMessage(4001);
        }
    }

    @Override
    public final void onError(String message) {
        fragment.awardCallback.sendEmptyMessage(4001);
    }
}
