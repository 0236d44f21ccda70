/*
 * Paging callback for FixFinancialManagerFragment. Each page is appended to depositList, pull-up
 * stops at the last page, and the result goes to the fragment's handler.
 */
package app.ui;

import java.util.ArrayList;

import com.selrania.zhaozhaolicai.CommodityItem;

/**
 * One page of a fixed-term manager tab: added to the fragment's list, then shown (1001); a 401
 * goes to the login check (1004), another failure to the error message (1000).
 */
final class ItemListCallback {
    private FixFinancialManagerFragment owner;

    ItemListCallback(FixFinancialManagerFragment owner) {
        this.owner = owner;
    }

    public final void onSuccess(ArrayList<CommodityItem> items) {
        if (items != null) {
            owner.depositList.addAll(items);
        }
        // A page shorter than pageSize counts as the last one. With pageSize 10, a page of 7 turns
        // pull-up off, while a full page of 10 leaves it on.
        if (items == null || items.size() < owner.pageSize) {
            owner.refreshView.setPullUpEnable(false);
        }
        owner.handler.sendEmptyMessage(1001);
    }

    public final void onFailure(String code, String message) {
        // Only the code is compared, so a null code takes the postMessage branch.
        if ("401".equals(code)) {
            owner.handler.sendEmptyMessage(1004);
        } else {
            FixFinancialManagerFragment.postMessage(owner, message);
        }
    }

    public final void onError(String message) {
        FixFinancialManagerFragment.postMessage(owner, message);
    }
}
