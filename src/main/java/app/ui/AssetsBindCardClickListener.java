/*
 * Holds the fragment and the dialog it was built for. A click dismisses that dialog and then calls
 * the fragment's static openBindBankCard, in that order.
 */
package app.ui;

import android.view.View;

/**
 * "No bank card" dialog of the assets tab: dismisses it and opens binding a card.
 */
final class AssetsBindCardClickListener implements View.OnClickListener {
    private AssetsFragment fragment;
    private CustomDialog dialog;

    AssetsBindCardClickListener(AssetsFragment fragment, CustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        AssetsFragment.openBindBankCard(fragment);
    }
}
