/*
 * Receives the banner list of an AdvLoader request for HomeFragment. A loaded list replaces
 * advItems, and then message 1000 is posted to pageHandler. Errors and failures are ignored, so
 * the banners already shown stay as they are.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;

import java.util.ArrayList;

final class HomeBannerCallback implements AdvLoader.AdListCallback {
    private HomeFragment advPresenter;

    HomeBannerCallback(HomeFragment fragment) {
        advPresenter = fragment;
    }

    @Override
    public final void onAdsLoaded(ArrayList<AdvItemBean> advs) {
        advPresenter.advItems = advs;
        advPresenter.pageHandler.sendEmptyMessage(1000);
    }

    @Override
    public final void onError(String errorCode) {
    }

    @Override
    public final void onFailure(String errorCode, String statusCode) {
    }
}
