/*
 * Handles a tap on a home-page banner: it reports a page view and a "bannerclick" action event for
 * the owning fragment, then asks that fragment to open the tapped banner item.
 */
package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;

final class BannerClickListener implements View.OnClickListener {
    private HomeProductFragment.BannerHolder owner;
    private AdvItemBean banner;

    BannerClickListener(HomeProductFragment.BannerHolder bannerHolder, AdvItemBean advItemBean) {
        owner = bannerHolder;
        banner = advItemBean;
    }

    @Override
    public final void onClick(View view) {
        owner.fragment.reportPageView();
        HomeProductFragment.reportEvent(owner.fragment, "action", "bannerclick");
        HomeProductFragment.openBanner(owner.fragment, banner);
    }
}
