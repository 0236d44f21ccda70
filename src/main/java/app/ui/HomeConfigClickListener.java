/*
 * Click handler that opens the configuration web page through HomeFragment.openConfigurePage,
 * whatever view is clicked.
 */
package app.ui;

import android.view.View;

final class HomeConfigClickListener implements View.OnClickListener {
    private HomeFragment presenter;

    HomeConfigClickListener(HomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.openConfigurePage(presenter);
    }
}
