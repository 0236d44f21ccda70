package app.ui;

import android.content.Context;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;

public final class SplashAdManager {
	private static SplashAdManager instance;
	PrefsStore prefs;
	AdvItemBean pendingAdv;
	AdvItemBean advItem;
	AdvCacheCallback cacheCallback = new AdvCacheCallback(this);
	public boolean loading = false;
	public final SplashDownloadCallback cacheListener = new SplashDownloadCallback(this);
	public Context context;
	ImageLoader imageLoader;

	private SplashAdManager(Context context) {
		this.imageLoader = ImageLoader.getInstance();
		this.prefs = PrefsStore.getInstance(context);
		this.context = context;
	}

	public static SplashAdManager getInstance(Context context) {
		if (instance == null) {
			synchronized (PrefsStore.class) {
				if (instance == null) {
					instance = new SplashAdManager(context);
				}
			}
		}
		return instance;
	}
}
