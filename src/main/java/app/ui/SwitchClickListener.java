/*
 * Handles taps on the assets switch button: it reports a page view, then toggles whether the
 * fragment's figures are shown or masked.
 */
package app.ui;

import android.view.View;

final class SwitchClickListener implements View.OnClickListener {

    private AssetsFragment fragment;

    SwitchClickListener(AssetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.reportPageView();
        AssetsFragment.toggleAssetsVisibility(this.fragment);
    }
}
