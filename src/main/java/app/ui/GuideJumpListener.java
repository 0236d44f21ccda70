/*
 * Click listener that leaves the guide through GuideActivity.openMain, reaching the activity
 * through the pager adapter's guide field.
 */
package app.ui;

import android.view.View;

final class GuideJumpListener implements View.OnClickListener {

    private GuidePagerAdapter guideAdapter;

    GuideJumpListener(GuidePagerAdapter guidePagerAdapter) {
        guideAdapter = guidePagerAdapter;
    }

    @Override
    public final void onClick(View view) {
        GuideActivity.openMain(guideAdapter.guide);
    }
}
