/*
 * On each click, calls the static HomeFragment.openMessages with the fragment given at
 * construction.
 */
package app.ui;

import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
    private HomeFragment presenter;

    SettingsClickListener(HomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.openMessages(this.presenter);
    }
}
