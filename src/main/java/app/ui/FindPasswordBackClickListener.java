/*
 * Back button of FindPasswordFragment. It works through the owner's reportPageView, hideKeyboard
 * on the phone-number field, and the host activity's onPageHidden, in that order.
 */
package app.ui;

import android.view.View;

final class FindPasswordBackClickListener implements View.OnClickListener {
    private FindPasswordFragment owner;

    FindPasswordBackClickListener(FindPasswordFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Closes, hides the keyboard, then notifies the host. The owner's context must be a
        // HostActivity, or the final cast throws after the close has already run.
        this.owner.reportPageView();
        FindPasswordFragment.hideKeyboard(this.owner.phoneNumberInput);
        ((HostActivity) this.owner.context).onPageHidden();
    }
}
