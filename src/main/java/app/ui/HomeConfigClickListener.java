package app.ui;

import android.view.View;

final class HomeConfigClickListener implements View.OnClickListener {
    private AdvPresenter presenter;

    HomeConfigClickListener(AdvPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        AdvPresenter.openConfigurePage(presenter);
    }
}
