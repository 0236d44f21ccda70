/*
 * Keeps one process-wide set of device identifier sources, each a Snackbar.iF, and mirrors their
 * values into a u.aly.bc object that is saved to "umeng_it.cache" in the app's files directory.
 * getInstance registers each source whose ˎ() key is not in the invalid set loaded from shared
 * preferences. It then loads the saved file, passes it to each source through ˏ(…), and drops
 * those whose ˏ() returns false. refreshIfDue, once per interval, lets sources update, records any
 * that disabled themselves, then rebuilds and saves. cachedData is swapped under the instance
 * lock.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class IdCache {

	/**
	 * Created lazily, and only under the IdCache class lock in getInstance.
	 */
	private static IdCache instance;

	private final String cacheFileName = "umeng_it.cache";

	/**
	 * Starts at 0, so the first refreshIfDue call always passes the interval check.
	 */
	private long lastCheckTime;

	private File cacheFile;

	/**
	 * One day in milliseconds: 24 * 3600 * 1000 = 86,400,000.
	 */
	private long refreshInterval;

	/**
	 * Replaced as a whole under the instance lock by buildCachedData; clearInvalidIds is the only
	 * method that changes a field of it in place.
	 */
	u.aly.bc cachedData = null;

	private HashSet providers = new HashSet();

	private InvalidIdStore invalidStore = null;

	private IdCache(Context ctx) {
		cacheFile = new File(ctx.getFilesDir(), "umeng_it.cache");
		refreshInterval = 24 * 3600 * 1000L; // 24h to update

		// Invalid keys must be loaded here, before getInstance filters the sources against them.
		invalidStore = new InvalidIdStore(ctx);
		invalidStore.loadIds();
	}

	public static IdCache getInstance(Context ctx) {
		synchronized (IdCache.class) {
			if (instance == null) {
				instance = new IdCache(ctx);

				// sources stored as invalid are not registered again
				Snackbar.iF provider = new ImeiProvider(ctx);
				if (!instance.invalidStore.invalidIds.contains(provider.ˎ())) {
					instance.providers.add(provider);
				}
				provider = new AndroidIdProvider2(ctx);

				if (!instance.invalidStore.invalidIds.contains(provider.ˎ())) {
					instance.providers.add(provider);
				}
				provider = new AndroidIdProvider(ctx);
				if (!instance.invalidStore.invalidIds.contains(provider.ˎ())) {
					instance.providers.add(provider);
				}
				
				provider = new Md5IdSource(ctx);
				if (!instance.invalidStore.invalidIds.contains(provider.ˎ())) {
					instance.providers.add(provider);
				}
				provider = new IdfaProvider(ctx);
				if (!instance.invalidStore.invalidIds.contains(provider.ˎ())) {
					instance.providers.add(provider);
				}
				provider = new MacProvider(ctx);
				if (!instance.invalidStore.invalidIds.contains(provider.ˎ())) {
					instance.providers.add(provider);
				}
				provider = new SerialProvider();
				if (!instance.invalidStore.invalidIds.contains(provider.ˎ())) {
					instance.providers.add(provider);
				}
				provider = new IdfaSource(ctx);				
				if (!instance.invalidStore.invalidIds.contains(provider.ˎ())) {
					instance.providers.add(provider);
				}
			

				// Runs only when the singleton is first created; a missing or undecodable file
				// leaves cachedData null until a refresh rebuilds it.
				u.aly.bc oldCache = instance.loadCache();

				if (oldCache != null) {
					// Removals are gathered first and applied after the loop, because removing
					// from the HashSet during its own iteration would throw
					// ConcurrentModificationException.
					List disabledProviders = new ArrayList(
							instance.providers.size());
					synchronized (instance) {
						instance.cachedData = oldCache;

						for (Iterator iter = instance.providers.iterator(); iter
								.hasNext();) {
							Snackbar.iF p = (Snackbar.iF) iter.next();

							p.ˏ(instance.cachedData);
							if (!p.ˏ()) {
								disabledProviders.add(p);
							}
						}

						for (Iterator iter = disabledProviders.iterator(); iter
								.hasNext();) {
							Snackbar.iF p = (Snackbar.iF) iter.next();

							instance.providers.remove(p);
						}
					}

					// Rebuilds cachedData from the sources that remain, replacing the object read
					// from the file.
					instance.buildCachedData();
				}
			}

			return instance;
		}
	}

	public void refreshIfDue() {
		boolean changed = false;

		long now = System.currentTimeMillis();
		// Example: with lastCheckTime 0 the first call runs; a call one hour later gives 3,600,000
		// < 86,400,000 and does nothing.
		if (now - this.lastCheckTime >= this.refreshInterval) {
			// ready to refresh id source

			for (Iterator iter = this.providers.iterator(); iter.hasNext();) {
				Snackbar.iF provider = (Snackbar.iF) iter.next();

				// Only enabled sources are asked; if ˊ() returns true and ˏ() has then turned
				// false, the source's key is stored as invalid.
				if (provider.ˏ() && provider.ˊ()) {
					changed = true;
					// a source that disabled itself is remembered as invalid
					if (!provider.ˏ()) {
						this.invalidStore.invalidIds.add(provider.ˎ());
					}
				}
			}

			// Nothing is rebuilt or written unless at least one source returned true from ˊ().
			if (changed) {
				this.buildCachedData();
				this.invalidStore.saveIds();

				if (this.cachedData != null) {
					this.saveCache(this.cachedData);
				}
			}

			// Set even when nothing changed, so the next check always waits a full interval.
			lastCheckTime = now;
		}
	}

	/**
	 * Only sources whose ˏ() is true contribute. Each non-null ˋ() is keyed by ˎ(), and every
	 * non-empty ॱ() list is appended in the HashSet's unspecified order.
	 */
	private void buildCachedData() {
		u.aly.bc cache = new u.aly.bc();
		HashMap extras = new HashMap();
		ArrayList values = new ArrayList();

		for (Iterator iter = this.providers.iterator(); iter.hasNext();) {
			Snackbar.iF provider = (Snackbar.iF) iter.next();

			if (provider.ˏ()) {
				if (provider.ˋ() != null) {
					extras.put(provider.ˎ(), provider.ˋ());
				}

				if (provider.ॱ() != null
						&& !provider.ॱ().isEmpty()) {
					values.addAll(provider.ॱ());
				}
			}
		}

		cache.ˏ = values;
		cache.ˊ = extras;

		// Only the swap is locked; the building above runs without it.
		synchronized (this) {
			this.cachedData = cache;
		}

	}

	/**
	 * Calls ˊॱ() on every enabled source whose ॱ() list is non-empty, then saves the cache if any
	 * source was touched.
	 */
	public void clearInvalidIds() {

		boolean changed = false;
		for (Iterator iter = this.providers.iterator(); iter.hasNext();) {
			Snackbar.iF provider = (Snackbar.iF) iter.next();

			if (provider.ˏ()
					&& (provider.ॱ() != null && !provider.ॱ()
							.isEmpty())) {
				provider.ˊॱ();
				changed = true;
			}
		}

		if (changed) {
			this.cachedData.ˏ = null;
			if (this.cachedData != null) {
				this.saveCache(this.cachedData);
			}
		}

	}

	/**
	 * Any read or decode exception is printed and returns null, so it is handled the same as a
	 * missing file; the stream is closed in finally.
	 */
	private u.aly.bc loadCache() {
		FileInputStream fin = null;

		if (!this.cacheFile.exists())
			return null;

		try {
			fin = new FileInputStream(this.cacheFile);
			byte[] buffer = StreamUtils.readFully(fin);

			u.aly.bc cache = new u.aly.bc();
			MessageDecoder kit = new MessageDecoder();
			kit.decode(cache, buffer);
			return cache;
		} catch (Exception ex) {
			ex.printStackTrace();

			return null;
		} finally {
			StreamUtils.closeQuietly(fin);
		}

	}

	private void saveCache(u.aly.bc cache) {
		if (cache == null)
			return;

		try {
			byte[] buffer = null;

			// Encoding runs under the instance lock, so buildCachedData cannot swap cachedData in
			// the middle of a write; the file write itself runs outside the lock.
			synchronized (this) {
				MessageEncoder kit = new MessageEncoder();
				kit.outputStream.reset();

				cache.ˋ(kit.protocol);
				buffer = kit.outputStream.toByteArray();
			}

			if (buffer != null) {
				StreamUtils.writeFile(this.cacheFile, buffer);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Holds the keys of disabled sources, stored as one comma-separated string under "invld_id".
	 */
	public static final class InvalidIdStore {
		private Context context;
		HashSet invalidIds;

		public InvalidIdStore(Context ctx) {
			this.invalidIds = new HashSet();
			this.context = ctx;
		}

		public void saveIds() {
			// An empty set writes nothing, so any value already stored is left as it was.
			if (!this.invalidIds.isEmpty()) {
				StringBuilder buf = new StringBuilder();

				for (Iterator iter = this.invalidIds.iterator(); iter.hasNext();) {
					String name = (String) iter.next();

					buf.append(name).append(',');
				}
				// Removes the trailing comma: for {"imei","mac"} the text "imei,mac," becomes
				// "imei,mac", in HashSet order.
				buf.deleteCharAt(buf.length() - 1);

				final SharedPreferences prefs = android.support.design.R.ॱ(this.context);
				// commit writes synchronously and blocks until the preference is stored.
				prefs.edit().putString("invld_id", buf.toString()).commit();
			}
		}

		public void loadIds() {
			final SharedPreferences prefs = android.support.design.R.ॱ(this.context);

			String ids = prefs.getString("invld_id", null);
			if (!TextUtils.isEmpty(ids)) {
				String[] arr = ids.split(",");
				if (arr == null)
					return;

				for (int i = 0; i < arr.length; i++) {
					// Empty pieces are skipped, so "imei,,mac" yields only "imei" and "mac".
					if (!TextUtils.isEmpty(arr[i])) {
						this.invalidIds.add(arr[i]);
					}
				}
			}
		}

	}
}
