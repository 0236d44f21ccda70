/*
 * Supplies the guide screen's pages, one for each drawable in guideImageIds. Each page is inflated
 * from guide_page_item, and its GuideViewHolder is kept in the view's tag so recycled views skip
 * the lookup. Only the last page shows the experience button, which is wired to GuideJumpListener.
 * getHeaderView inflates tab_guide only when no view is passed in.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrania.zhaozhaolicai.R;

public final class GuidePagerAdapter extends PagerSelectionBinder.AbstractItemRenderer {
    final GuideActivity guide;
    /**
     * Page order follows this array, and getCount returns its length, so adding an image adds a
     * page.
     */
    private int[] guideImageIds = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};

    GuidePagerAdapter(GuideActivity guideActivity) {
        this.guide = guideActivity;
    }

    @Override
    public final View getHeaderView(View view, LinearLayout linearLayout) {
        return view == null ? this.guide.inflater.inflate(R.layout.tab_guide, linearLayout, false) : view;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        GuideActivity.GuideViewHolder guideViewHolder;
        if (view == null) {
            view = this.guide.inflater.inflate(R.layout.guide_page_item, viewGroup, false);
            guideViewHolder = this.guide.new GuideViewHolder(view);
            view.setTag(guideViewHolder);
        } else {
            guideViewHolder = (GuideActivity.GuideViewHolder) view.getTag();
        }
        guideViewHolder.picView.setImageResource(this.guideImageIds[position]);
        // With four images, position 3 is the last page, which matches the fixed 3 in
        // GuideVisibilityListener.
        if (position == this.guideImageIds.length - 1) {
            guideViewHolder.experienceButton.setVisibility(0);
            guideViewHolder.experienceButton.setOnClickListener(new GuideJumpListener(this));
        } else {
            // A recycled view from the last page may still show the button, so every other page
            // hides it here (8 is View.GONE, 0 is View.VISIBLE).
            guideViewHolder.experienceButton.setVisibility(8);
        }
        return view;
    }

    @Override
    public final int getCount() {
        return this.guideImageIds.length;
    }
}
