/*
 * On each page change, hides the pager indicator and the jump button at page index 3 and shows
 * them on every other page.
 */
package app.ui;

public final class GuideVisibilityListener implements PagerSelectionBinder.PageSelectListener {
    private GuideActivity guideView;

    GuideVisibilityListener(GuideActivity guideActivity) {
        this.guideView = guideActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Index 3 is the last of GuidePagerAdapter's four images, so this number must change if
        // the image count does.
        if (position == 3) {
            this.guideView.indicator.setVisibility(8);
            this.guideView.jumpButton.setVisibility(8);
            return;
        }
        this.guideView.indicator.setVisibility(0);
        this.guideView.jumpButton.setVisibility(0);
    }
}
