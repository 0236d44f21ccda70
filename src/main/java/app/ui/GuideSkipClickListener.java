/*
 * Click handler that passes every click, whatever view was clicked, to GuideActivity.openMain for
 * the held guide activity.
 */
package app.ui;

import android.view.View;

final class GuideSkipClickListener implements View.OnClickListener {
    private GuideActivity guide;

    GuideSkipClickListener(GuideActivity guideActivity) {
        this.guide = guideActivity;
    }

    @Override
    public final void onClick(View view) {
        GuideActivity.openMain(this.guide);
    }
}
