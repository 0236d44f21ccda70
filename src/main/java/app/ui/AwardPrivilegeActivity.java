/*
 * Hosts a two-page swipe view with a tab strip, a back button and an explanation button. onCreate
 * builds the fragments in display order, hands that list to the pager adapter, and then binds the
 * tab strip to the pager, so the adapter serves pages and titles by position from the same list.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;
import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class AwardPrivilegeActivity extends BaseFragmentActivity {

	private PrivilegePagerAdapter pagerAdapter;
	private PagerSlidingTabStrip tabs;
	private ArrayList fragments;

	private PrivilegeFragment couponFragment;
	private PrivilegeFragment redPacketFragment;

	// Opens the award introduction page in the web view.
	static void openAwardIntro(AwardPrivilegeActivity activity) {
		String url = WebPageActivity.baseUrl + "/pages/a_award_intro.html";
		Intent intent = new Intent(activity, WebPageActivity.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privilege);
		fragments = new ArrayList();
		redPacketFragment = PrivilegeFragment.newInstance(1001);
		couponFragment = PrivilegeFragment.newInstance(1002);
		// List order sets page order: the coupon fragment (1002) shows at position 0 and the red
		// packet fragment (1001) at position 1, matching getPageTitle.
		fragments.add(couponFragment);
		fragments.add(redPacketFragment);
		
		ImageView backImg = (ImageView) this.findViewById(R.id.backImage);
		backImg.setOnClickListener(new PageExitListener(this));

		Button use_explain = (Button) this.findViewById(R.id.use_explain);
		use_explain.setOnClickListener(new PvTrackingClickListener(this));

		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);

		pagerAdapter = new PrivilegePagerAdapter(
				getSupportFragmentManager(), fragments);

		pager.setAdapter(pagerAdapter);
		// The tab strip takes its titles and count from the pager's adapter, so the adapter must
		// be set first.
		tabs.setViewPager(pager);
	}

	final class PrivilegePagerAdapter extends FragmentPagerAdapter {
		private final ArrayList fragments;

		private AwardPrivilegeActivity activity;

		public PrivilegePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			activity = AwardPrivilegeActivity.this;
			// The list is cast to ArrayList, so any other List type fails here with
			// ClassCastException.
			this.fragments = (ArrayList) fragments;

		}

		@Override
		public final CharSequence getPageTitle(int position) {
			// Position 0 gets the coupon title and every other position gets the red packet title,
			// so titles must track list order.
			if (position == 0)
				return "我的抵扣券";
			else
				return "我的红包";
		}

		@Override
		public final int getCount() {
			return fragments.size();
		}

		@Override
		public final Fragment getItem(int index) {
			return (Fragment) fragments.get(index);
		}
	}
}
