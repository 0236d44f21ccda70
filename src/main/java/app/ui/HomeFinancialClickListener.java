/*
 * Click handler that starts FinancialManagerActivity from the held HomeFragment through
 * HomeFragment.openFinancial.
 */
package app.ui;

import android.view.View;

final class HomeFinancialClickListener implements View.OnClickListener {
    private HomeFragment presenter;

    HomeFinancialClickListener(HomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.openFinancial(presenter);
    }
}
