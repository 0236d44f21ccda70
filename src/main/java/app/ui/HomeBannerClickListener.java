/*
 * Click handler made for one bound banner page. It pairs the BannerHolder that showed the page
 * with the AdvItemBean bound there, so a click reports analytics and opens that item's link
 * through HomeFragment.
 */
package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;

final class HomeBannerClickListener implements View.OnClickListener{
    private HomeFragment.BannerHolder holder;
    private AdvItemBean item;
    HomeBannerClickListener(HomeFragment.BannerHolder holder, AdvItemBean item) {
        this.holder = holder;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Steps run in this order: page view report, then the "action"/"bannerclick" pair, then
        // the clicked item is handed on.
        holder.presenter.reportPageView();
        HomeFragment.reportEvent(holder.presenter, "action", "bannerclick");
        HomeFragment.onBannerClick(holder.presenter, item);
    }
}
