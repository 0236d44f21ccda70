/*
 * Forwards a tap on the products tab's message button to the static
 * HomeProductFragment.openMessageCenter, passing the fragment it was built with.
 */
package app.ui;

import android.view.View;

/**
 * The message button of the products tab: the message center.
 */
final class MessageButtonClickListener implements View.OnClickListener {
    private HomeProductFragment fragment;

    MessageButtonClickListener(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeProductFragment.openMessageCenter(fragment);
    }
}
