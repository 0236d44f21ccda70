/*
 * Handles a list item click in BankcardListActivity: it records a "total_pv" event with
 * MobclickAgent, using the activity as context, then has the activity open the card detail for the
 * clicked position.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

final class ItemClickTracker implements AdapterView.OnItemClickListener {
    private BankcardListActivity owner;
    ItemClickTracker(BankcardListActivity owner) {
        this.owner = owner;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(owner, "total_pv");
        BankcardListActivity.openCardDetail(owner, position);
    }
}
