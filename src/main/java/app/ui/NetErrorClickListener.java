/*
 * Calls the fragment's loadData again when the error view is tapped. No view is changed here
 * before loadData runs.
 */
package app.ui;

import android.view.View;

/**
 * Tap on the network-error view of the products tab: loads again.
 */
final class NetErrorClickListener implements View.OnClickListener {
    private HomeProductFragment fragment;

    NetErrorClickListener(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadData();
    }
}
