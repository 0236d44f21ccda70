/*
 * Click handler that calls HomeFragment.openUserCenter: it opens the user center when a session
 * exists and otherwise starts login for a result.
 */
package app.ui;

import android.view.View;

final class HomeUserIconClickListener implements View.OnClickListener {
    private HomeFragment presenter;

    HomeUserIconClickListener(HomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.openUserCenter(presenter);

    }

}
