/*
 * Onboarding pager screen. onCreate joins a ViewPager and an AnimHost indicator through
 * PagerSelectionBinder, sets the binder's view and pager adapters from the GuidePagerAdapter's
 * secondary and main holders, and stores GuideVisibilityListener on the binder. The skip button
 * gets its own click listener; GuideJumpListener ends in openMain, which logs an analytics event,
 * starts MainActivity and finishes the guide.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;
import com.umeng.analytics.MobclickAgent;

public class GuideActivity extends BaseFragmentActivity {

    private final GuideVisibilityListener pageListener = new GuideVisibilityListener(this);
    private GuidePagerAdapter guideAdapter = new GuidePagerAdapter(this);
    private PagerSelectionBinder guidePager;
    AnimHost indicator;
    Button jumpButton;
    LayoutInflater inflater;

    /**
     * Finishing after starting MainActivity keeps the guide off the back stack.
     */
    static void openMain(GuideActivity activity) {
        MobclickAgent.onEvent(activity, "total_pv");
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * Holds the experience button and picture of one guide page, looked up by id in that page's
     * view.
     */
    final class GuideViewHolder {

        public Button experienceButton;
        public ImageView picView;
		private GuideActivity host;

        public GuideViewHolder(View view) {
        	host = GuideActivity.this;
            experienceButton = (Button) view.findViewById(R.id.immediate_experience);
            picView = (ImageView) view.findViewById(R.id.guide_pic);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
        indicator = (AnimHost) findViewById(R.id.guide_indicator);
        guidePager = new PagerSelectionBinder(indicator, viewPager);
        inflater = LayoutInflater.from(getApplicationContext());
        // These are set after the binder is built, because they are fields on it.
        guidePager.selectListener = guideAdapter;
        guidePager.view.setAdapter(guideAdapter.getSecondaryHolder());
        guidePager.pager.setAdapter(guideAdapter.getMainHolder());
        guidePager.adapter = pageListener;
        jumpButton = (Button) findViewById(R.id.jump);
        jumpButton.setOnClickListener(new GuideSkipClickListener(this));
    }
}
