/*
 * Holds one process-wide record of the signed-in user: session, bank cards, profile, user id and a
 * set of status flags. getInstance creates the record lazily, and clear() drops the user data and
 * resets most of the flags.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

import java.util.ArrayList;

public class AccountManager {
	private static AccountManager instance;
	public boolean cleared = false;
	public AssetSummary profile;
	public ArrayList<BankcardInfoBean> bankcards;
	public boolean hasLoaded = false;
	public CustomerInfoBean session;
	public boolean pendingSync = false;
	public boolean checked = false;
	public String userId;
	public boolean notified = false;
	public boolean refreshing = false;

	public static AccountManager getInstance() {
		if (instance == null) {
			synchronized (AccountManager.class) {
				if (instance == null) {
					instance = new AccountManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Sets cleared to true but leaves hasLoaded and notified as they were, so anything reading
	 * those two flags sees the same values after the reset.
	 */
	public final void clear() {
		this.session = null;
		this.bankcards = null;
		this.userId = null;
		this.profile = null;
		this.cleared = true;
		this.pendingSync = false;
		this.checked = false;
		this.refreshing = false;
	}
}
