/*
 * Base activity that shows one fragment at a time in R.id.fragment_container. It moves between
 * fragments with hide, show and add inside a single animated transaction. showPage goes forward
 * and adds a fragment on first use; hidePage goes back to a page that must already be added. Both
 * end in trackPage, which makes the target the currentFragment. That field is what
 * getVisibleFragment returns and what the next transition hides. A page-show event is logged only
 * between onResume and onPause.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selrania.zhaozhaolicai.R;

/**
 * 通过切换fragment分步显示页面的activity
 */
public class HostActivity extends BaseFragmentActivity {

	/**
	 * 当前显示的fragment
	 */
	protected BaseFragment currentFragment;

	/**
	 * 页面是否处于resume状态
	 */
	private boolean resumed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 空实现，子类可覆盖此方法
	 */
	public void onPageShown() {
	}

	/**
	 * 空实现，子类可覆盖此方法
	 */
	public void onPageHidden() {
	}

	/**
	 * 隐藏当前页面，显示下一个页面，未添加的页面先添加到容器中
	 */
	protected final void showPage(FragmentManager manager, BaseFragment nextFragment) {
		// currentFragment must be the visible page here, because it is the one hidden. Animations
		// are set first so they apply to the hide, show and add that follow.
		FragmentTransaction trans = manager.beginTransaction();
		trans.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_rigth_in,
				R.anim.push_rigth_out);
		// A fragment that is already added is only shown again, which keeps its state. Adding it a
		// second time would throw.
		if (nextFragment.isAdded()) {
			// 已添加的页面
			trans.hide(currentFragment).show(nextFragment).commit();
		} else {
			// 新页面
			trans.hide(currentFragment).add(R.id.fragment_container, nextFragment).commit();
		}

		trackPage(nextFragment);
	}

	/**
	 * 隐藏当前页面，返回原页面
	 */
	protected final void hidePage(FragmentManager manager, BaseInputFragment nextFragment) {
		FragmentTransaction trans = manager.beginTransaction();
		// Uses the reverse animation pairs of showPage, so going back slides the other way.
		trans.setCustomAnimations(R.anim.push_rigth_in, R.anim.push_rigth_out, R.anim.push_left_in,
				R.anim.push_left_out);
		// There is no isAdded check here, so nextFragment must already be in the container, since
		// only show is used.
		trans.hide(currentFragment).show(nextFragment).commit();

		trackPage(nextFragment);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read by trackPage to decide whether a page show is tracked.
		resumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared so that page changes made while paused, such as while another activity is on
		// top, are not reported.
		resumed = false;
	}
	
	/**
	 * Always records the new current page, even while paused. The "pageshow" event is sent only
	 * while resumed.
	 */
	private void trackPage(BaseFragment currentFragment) {
		this.currentFragment = currentFragment;
		if (resumed && currentFragment != null) {
			String tag = currentFragment.getClass().toString();
			String pageName = tag;
			if (currentFragment instanceof BaseFragment) {
				BaseFragment fragment = (BaseFragment) currentFragment;
				pageName = fragment.getPageName();
			}
			// The reported name is the fragment's getPageName(); for example, HomeFragment reports
			// its fixed class-path string.
			CardNumberMasker.trackPageEvent(appContext, pageName, "pageshow", null);
		}
	}
	
	@Override
	protected final Fragment getVisibleFragment() {
		return currentFragment;
	}
}
