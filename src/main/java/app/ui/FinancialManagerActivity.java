/*
 * Shows three FixFinancialManagerFragment pages, created with codes 400, 401 and 402, in a
 * ViewPager whose tab titles come from TabAdapter. onCreate must set the content view before the
 * findViewById calls. It must also give the pager its adapter before handing the pager to the tab
 * strip, because the strip builds its tabs from that adapter. The back image logs an analytics
 * event and finishes the activity through StatFinishClickListener.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;
import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * @describes 理财管理Activity
 *
 */
public class FinancialManagerActivity extends BaseFragmentActivity {
  private PagerSlidingTabStrip tabStrip;
  
  /**
   * First page, created with code 400 and shown under the 持有中 tab.
   */
  private FixFinancialManagerFragment holdingFragment;
  /** 处理中FIX */
  private FixFinancialManagerFragment processingFragment;
  /** 已完成FIX */
  private FixFinancialManagerFragment finishedFragment;
  
  /** ViewPager适配器 */
  private TabAdapter adapter;
  /** Fragment列表 */
  private ArrayList fragments;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.activity_fix_financial_manager);

    this.fragments = new ArrayList();
    
    this.holdingFragment = FixFinancialManagerFragment.newInstance(400);
    this.processingFragment = FixFinancialManagerFragment.newInstance(401);
    this.finishedFragment = FixFinancialManagerFragment.newInstance(402);
    this.fragments.add(this.holdingFragment);
    this.fragments.add(this.processingFragment);
    this.fragments.add(this.finishedFragment);

    ((ImageView)findViewById(R.id.backImage)).setOnClickListener(new StatFinishClickListener(this));
    ViewPager viewPager = (ViewPager)findViewById(R.id.viewpager);
    this.tabStrip = ((PagerSlidingTabStrip)findViewById(R.id.tabs));

    this.adapter = new TabAdapter(getSupportFragmentManager(), this.fragments);
    viewPager.setAdapter(this.adapter);
    // With three pages, a limit of 3 covers both other pages, so swiping never destroys any of the
    // three.
    viewPager.setOffscreenPageLimit(3);

    this.tabStrip.setViewPager(viewPager);
  }

  final class TabAdapter extends FragmentPagerAdapter
  {
    private final ArrayList fragments;

    public TabAdapter(FragmentManager fm, List<Fragment> fragmentList)
    {
      super(fm);
      // The list passed in must be an ArrayList, or the cast throws. The adapter keeps that same
      // list, not a copy.
      this.fragments = ((ArrayList)fragmentList);
    }

    public final CharSequence getPageTitle(int position) {
      if (position == 0) {
    	return "持有中";
      }else if(position == 1) {
    	return "处理中";
      }
      // Any position other than 0 or 1 gets this title, so a fourth page would also read 已完成.
      return "已完成";
    }

    public final int getCount()
    {
      return this.fragments.size();
    }

    public final Fragment getItem(int position)
    {
      return (Fragment)this.fragments.get(position);
    }
  }
}
