package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;

final class HomeBannerClickListener implements View.OnClickListener{
    private AdvPresenter.BannerHolder holder;
    private AdvItemBean item;
    HomeBannerClickListener(AdvPresenter.BannerHolder holder, AdvItemBean item) {
        this.holder = holder;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Steps run in this order: page view report, then the "action"/"bannerclick" pair, then
        // the clicked item is handed on.
        holder.presenter.reportPageView();
        AdvPresenter.reportEvent(holder.presenter, "action", "bannerclick");
        AdvPresenter.onBannerClick(holder.presenter, item);
    }
}
