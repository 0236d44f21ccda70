/*
 * Passes the click straight to HomeProductFragment.openUserCenter with its fragment; the clicked
 * view is not used.
 */
package app.ui;

import android.view.View;

/**
 * The user icon of the products tab: the user center, or login.
 */
final class UserIconClickListener implements View.OnClickListener {
    private HomeProductFragment fragment;

    UserIconClickListener(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeProductFragment.openUserCenter(fragment);
    }
}
