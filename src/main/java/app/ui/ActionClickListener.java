package app.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private GuideActivity guide;

    ActionClickListener(GuideActivity guideActivity) {
        this.guide = guideActivity;
    }

    @Override
    public final void onClick(View view) {
        GuideActivity.openMain(this.guide);
    }
}
