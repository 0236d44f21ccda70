/*
 * Passes taps on the notice bar to the static HomeFragment.openNewsPage, together with the
 * fragment it was built for.
 */
package app.ui;

import android.view.View;

/**
 * Tap on the system notice bar: opens the news page.
 */
final class NoticeClickListener implements View.OnClickListener {
    private HomeFragment owner;

    NoticeClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.openNewsPage(owner);
    }
}
