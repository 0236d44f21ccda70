package app.ui;

import android.view.View;

final class RefreshClickListener4 implements View.OnClickListener {
    private AdvPresenter presenter;

    RefreshClickListener4(AdvPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        AdvPresenter.openFinancial(presenter);
    }
}
