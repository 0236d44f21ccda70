/*
 * Handles the result of a splash ad list request for SplashAdManager, changing the owner's state
 * directly. Every callback clears owner.loading so a later request can start. On success it
 * compares the first ad with the one stored in prefs: with no new ad it drops the stored ad and
 * its cached image, and with a new ad it starts an image download and records it as pendingAdv
 * unless the stored ad's image is already cached under the same URL.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrania.zhaozhaolicai.bean.AdvItemBean;

import java.io.File;
import java.util.ArrayList;

final class SplashDownloadCallback implements AdvLoader.AdListCallback {
    private SplashAdManager owner;


    SplashDownloadCallback(SplashAdManager manager) {
        this.owner = manager;
    }


    @Override
    public final void onError(String errorMsg) {
        Log.d("SplashDownloadManager", "errCode: -200errorMsg: " + errorMsg);
        this.owner.loading = false;
    }


    @Override
    public final void onFailure(String statusCode, String errorMsg) {
        Log.d("SplashDownloadManager", "statusCode: " + statusCode + "errorMsg: " + errorMsg);
        this.owner.loading = false;
    }


    @Override
    public final void onAdsLoaded(ArrayList<AdvItemBean> list) {
        this.owner.loading = false;
        // An empty or null list means no current ad, so a stored one is removed together with its
        // cached image and its "splash_adv" preference entry.
        if (list == null || list.size() <= 0) {
            this.owner.advItem = this.owner.prefs.getSplashAdv();
            if (this.owner.advItem != null) {
                SplashAdManager.removeCachedImage(this.owner);
                this.owner.prefs.prefs.edit().remove("splash_adv").apply();
                return;
            }
            return;
        }
        // Only the first ad of the list is used.
        AdvItemBean bean = list.get(0);
        this.owner.advItem = this.owner.prefs.getSplashAdv();
        if (this.owner.advItem == null) {
            this.owner.imageLoader.loadImage(bean.imgUrl, this.owner.cacheCallback);
            this.owner.pendingAdv = bean;
            return;
        }
        ImageLoader loader = this.owner.imageLoader;
        // The disk cache lookup below needs an initialized loader, so it fails here instead.
        if (!loader.isInited()) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        // A stored ad whose image file is gone from the disk cache is treated like no stored ad
        // and downloaded again.
        File file = loader.getDiskCache().get(this.owner.advItem.imgUrl);
        if (file == null || !file.exists()) {
            this.owner.imageLoader.loadImage(bean.imgUrl, this.owner.cacheCallback);
            this.owner.pendingAdv = bean;
            return;
        }
        String cachedUrl = this.owner.advItem.imgUrl;
        // Example: stored URL a.png and new URL b.png differ, so b.png is downloaded; if both are
        // a.png and the file is cached, nothing is loaded and pendingAdv is left unchanged.
        if (TextUtils.isEmpty(cachedUrl) || !cachedUrl.equals(bean.imgUrl)) {
            this.owner.imageLoader.loadImage(bean.imgUrl, this.owner.cacheCallback);
            this.owner.pendingAdv = bean;
        }
    }
}
