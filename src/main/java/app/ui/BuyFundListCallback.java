/*
 * Pages accumulate: each result is appended to owner.networkList and never replaces it. Message
 * 1001 is posted even when items is null, so the fragment always gets the signal to show its list.
 */
package app.ui;

import java.util.ArrayList;

import com.selrania.zhaozhaolicai.lesscode.NetworkLess;

/**
 * One page of a fixed-term manager tab: added to the fragment's list, then shown (1001); a 401
 * goes to the login check (1004), another failure to the error message (1000).
 */
final class BuyFundListCallback implements AdvLoader.NetworkListCallback {
    private FixFinancialManagerFragment owner;

    BuyFundListCallback(FixFinancialManagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNetworksLoaded(ArrayList<NetworkLess> items) {
        if (items != null) {
            owner.networkList.addAll(items);
        }
        // A page shorter than pageSize, or no page at all, is taken as the last one and turns
        // pull-up loading off. Example: with pageSize 10, a page of 7 turns it off, while a full
        // page of 10 leaves it on.
        if (items == null || items.size() < owner.pageSize) {
            owner.refreshView.setPullUpEnable(false);
        }
        owner.handler.sendEmptyMessage(1001);
    }

    @Override
    public final void onFailure(String code, String message) {
        // The comparison starts from the literal, so a null code falls through to the message
        // branch instead of throwing.
        if ("401".equals(code)) {
            owner.handler.sendEmptyMessage(1004);
        } else {
            FixFinancialManagerFragment.postMessage(owner, message);
        }
    }

    @Override
    public final void onError(String message) {
        FixFinancialManagerFragment.postMessage(owner, message);
    }
}
