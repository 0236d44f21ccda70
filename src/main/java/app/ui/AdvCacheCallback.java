/*
 * Runs when a splash advert image finishes loading. It evicts the previous advert's image from the
 * image loader's memory cache and caches the new bitmap under its URL. It then serializes the
 * manager's pending advert into shared preferences under splash_adv.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.selrania.zhaozhaolicai.bean.AdvItemBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;

final class AdvCacheCallback extends SimpleImageLoadingListener {
	private SplashAdManager manager;

	AdvCacheCallback(SplashAdManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onLoadingComplete(String url, View view, Bitmap bitmap) {
		// drop the previously shown advert image from the memory cache
		if (manager.advItem != null) {
			String oldUrl = manager.advItem.imgUrl;
			if (!TextUtils.isEmpty(oldUrl)) {
				ImageLoader oldLoader = manager.imageLoader;
				if (!oldLoader.isInited()) {
					throw new IllegalStateException("ImageLoader must be init with configuration before using");
				}
				// If the old URL equals the new one, the entry is removed here and put back just
				// below, so the cache ends up holding the fresh bitmap.
				oldLoader.getMemoryCache().remove(oldUrl);
			}
		}
		ImageLoader mLoader = manager.imageLoader;
		if (!mLoader.isInited()) {
			throw new IllegalStateException("ImageLoader must be init with configuration before using");
		}
		mLoader.getMemoryCache().put(url, bitmap);
		AccountHelper prefs = manager.prefs;
		AdvItemBean advItem = manager.pendingAdv;
		String serStr = null;
		if (advItem != null) {
			try {
				long l1 = System.currentTimeMillis();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(advItem);
				// ISO-8859-1 maps each byte to exactly one char, so re-encoding with the same
				// charset recovers the serialized bytes. URL-encoding then turns the string into
				// plain text that can be stored in preferences.
				String str = baos.toString("ISO-8859-1");
				String encoded = URLEncoder.encode(str, "UTF-8");
				oos.close();
				baos.close();
				Log.d("serial", "serialize str =" + encoded);
				Log.d("serial", "\u5e8f\u5217\u5316\u8017\u65f6\u4e3a:" + (System.currentTimeMillis() - l1));
				serStr = encoded;
			} catch (IOException e) {
				// the advert is then simply not stored
			}
		}
		// If serialization failed, serStr stays null and any previously stored splash_adv value is
		// left untouched.
		if (serStr != null) {
			prefs.prefs.edit().putString("splash_adv", serStr).commit();
		}
	}
}
