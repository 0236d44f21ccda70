/*
 * Applies award-list results to the fragment's views on the handler's thread, chosen by message
 * code. 4000 shows the list, 4001 shows the network error state, and 4002 does the same and then
 * shows the session-expired prompt. 4003 hands the fragment's awards map to the adapter. The
 * fragment's prizes and awards fields are read only when the message runs, so they must be set
 * before the message is sent.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selrania.zhaozhaolicai.bean.AwardTypeBean;

import java.util.ArrayList;

final class AwardListHandler extends Handler {
    private AwardFragment fragment;

    AwardListHandler(AwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 4000: {
                // A null or empty result still yields a usable list: it becomes exactly two
                // built-in entries, of types "0" and "1". Those are the two types the item click
                // listener routes to the detail screen.
                if (this.fragment.prizes == null || this.fragment.prizes.size() <= 0) {
                    if (this.fragment.prizes == null) {
                        this.fragment.prizes = new ArrayList<>();
                    }

                    // Fall back to the two built-in award entries
                    AwardTypeBean awardInfo = new AwardTypeBean();
                    awardInfo.name = "";
                    awardInfo.type = "0";
                    this.fragment.prizes.add(awardInfo);
                    awardInfo = new AwardTypeBean();
                    awardInfo.name = "";
                    awardInfo.type = "1";
                    this.fragment.prizes.add(awardInfo);
                }

                AwardListAdapter adapter = this.fragment.prizeAdapter;
                ArrayList<AwardTypeBean> list = this.fragment.prizes;
                // The adapter keeps its own list, so that list is cleared and refilled with the
                // fragment's elements instead of being replaced; notifyDataSetChanged then redraws
                // the rows.
                adapter.prizes.clear();
                if (list != null) {
                    adapter.prizes.addAll(list);
                }
                adapter.notifyDataSetChanged();
                this.fragment.otherStateFrame.setVisibility(View.GONE);
                this.fragment.loadingView.setVisibility(View.GONE);
                this.fragment.netErrorView.setVisibility(View.GONE);
                this.fragment.listView.setVisibility(View.VISIBLE);
                break;
            }
            case 4001:
                this.fragment.otherStateFrame.setVisibility(View.VISIBLE);
                this.fragment.loadingView.setVisibility(View.GONE);
                this.fragment.netErrorView.setVisibility(View.VISIBLE);
                this.fragment.listView.setVisibility(View.GONE);
                break;
            case 4002:
                this.fragment.otherStateFrame.setVisibility(View.VISIBLE);
                this.fragment.loadingView.setVisibility(View.GONE);
                this.fragment.netErrorView.setVisibility(View.VISIBLE);
                this.fragment.listView.setVisibility(View.GONE);
                this.fragment.showSessionExpired();
                break;
            case 4003: {
                AwardListAdapter adapter = this.fragment.prizeAdapter;
                adapter.awardStates = this.fragment.awards;
                adapter.notifyDataSetChanged();
                break;
            }
        }

    }
}
