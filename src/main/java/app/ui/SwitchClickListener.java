package app.ui;

import android.view.View;

final class SwitchClickListener implements View.OnClickListener {

    private AssetsFragment fragment;

    SwitchClickListener(AssetsFragment item) {
        this.fragment = item;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.reportPageView();
        AssetsFragment.toggleAssetsVisibility(this.fragment);
    }
}
