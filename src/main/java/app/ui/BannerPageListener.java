/*
 * Each createHolder call builds a new BannerHolder as an inner instance of the handler's owner,
 * passing a zero byte to its constructor.
 */
package app.ui;

import com.selrania.zhaozhaolicai.widget.banner.ConvenientBanner;

/**
 * Makes the home banner's page holders.
 */
final class BannerPageListener implements ConvenientBanner.HolderCreator {
    private BannerHandler handler;

    BannerPageListener(BannerHandler handler) {
        this.handler = handler;
    }

    @Override
    public final ConvenientBanner.Holder createHolder() {
        return handler.owner.new BannerHolder((byte) 0);
    }
}
