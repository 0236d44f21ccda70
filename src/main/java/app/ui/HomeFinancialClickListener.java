package app.ui;

import android.view.View;

final class HomeFinancialClickListener implements View.OnClickListener {
    private AdvPresenter presenter;

    HomeFinancialClickListener(AdvPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        AdvPresenter.openFinancial(presenter);
    }
}
