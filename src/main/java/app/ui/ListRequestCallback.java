/*
 * Feeds privilege list pages into PrivilegeFragment. A 401 failure posts 1004, other failures and
 * errors go through sendMessage with the error text, and each page is appended to items before
 * 5000 is posted.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.AwardBean;

import java.util.ArrayList;

public final class ListRequestCallback implements AdvLoader.PlaceListCallback {
    private PrivilegeFragment activity;

    ListRequestCallback(PrivilegeFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String code, String error) {
        if ("401".equals(code)) {
            this.activity.messageHandler.sendEmptyMessage(1004);
        } else {
            PrivilegeFragment.sendMessage(this.activity, error);
        }
    }

    @Override
    public final void onPlacesLoaded(ArrayList<AwardBean> list) {
        // A null or short page means there are no more pages, so pull-up is turned off; with
        // pageSize 10, a page of 7 items disables it and a page of 10 keeps it.
        if (list == null || list.size() < this.activity.pageSize) {
            this.activity.refreshView.setPullUpEnable(false);
        }
        if (list != null) {
            list.size();
            this.activity.items.addAll(list);
        }
        // Posted whether or not any items were added.
        this.activity.messageHandler.sendEmptyMessage(5000);
    }

    @Override
    public final void onError(String error) {
        PrivilegeFragment.sendMessage(this.activity, error);
    }
}
