package app.ui;

import android.view.View;

final class RefreshClickListener3 implements View.OnClickListener {
    private VerifyNameFragment owner;

    RefreshClickListener3(VerifyNameFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onClick(View v) {
        // submit runs first, then handleSubmitClick with the same fragment.
        owner.reportPageView();
        VerifyNameFragment.submit(owner);
    }
}
