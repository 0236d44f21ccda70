/*
 * A process-wide holder for splash advert state: the image loader, the preference store, the
 * advert whose image is cached (advItem), the advert waiting to be saved (pendingAdv), and the
 * listeners that receive image loads. AdvCacheCallback reads these fields directly when an image
 * finishes loading.
 */
package app.ui;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;

public final class SplashAdManager {
	private static SplashAdManager instance;
	AccountHelper prefs;
	AdvItemBean pendingAdv;
	AdvItemBean advItem;
	AdvCacheCallback cacheCallback = new AdvCacheCallback(this);
	public boolean loading = false;
	public boolean imageChecked = false;
	public final SplashDownloadCallback cacheListener = new SplashDownloadCallback(this);
	public Context context;
	ImageLoader imageLoader;

	private SplashAdManager(Context context) {
		this.imageLoader = ImageLoader.getInstance();
		this.prefs = AccountHelper.getInstance(context);
		this.context = context;
	}

	/**
	 * Only the first context passed in is kept; later calls return the existing instance whatever
	 * context they supply.
	 */
	public static SplashAdManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AccountHelper.class) {
				if (instance == null) {
					instance = new SplashAdManager(context);
				}
			}
		}
		return instance;
	}

	// Drops the stored ad's image from the caches.
	static void removeCachedImage(SplashAdManager manager) {
		// Requires advItem to be non-null; the same imgUrl key is removed from both the memory
		// cache and the disk cache.
		manager.imageLoader.getMemoryCache().remove(manager.advItem.imgUrl);
		manager.imageLoader.getDiskCache().remove(manager.advItem.imgUrl);
	}
}
