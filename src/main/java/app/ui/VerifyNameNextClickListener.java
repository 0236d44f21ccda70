/*
 * Handles the next button of VerifyNameFragment: it records a page view, then calls
 * VerifyNameFragment.submit with the same fragment. Nothing else runs on click.
 */
package app.ui;

import android.view.View;

final class VerifyNameNextClickListener implements View.OnClickListener {
    private VerifyNameFragment owner;

    VerifyNameNextClickListener(VerifyNameFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onClick(View v) {
        // submit runs first, then handleSubmitClick with the same fragment.
        owner.reportPageView();
        VerifyNameFragment.submit(owner);
    }
}
