package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class TotalPvClickListener implements View.OnClickListener {
    private ItemListFragment owner;

    TotalPvClickListener(ItemListFragment itemListFragment) {
        this.owner = itemListFragment;
    }

    @Override
    public final void onClick(View view) {
        MobclickAgent.ˎ(this.owner, "total_pv");
        ItemListFragment.openPayPasswordDialog(this.owner);
    }
}
