package app.ui;

import android.view.View;

final class RetryClickListener2 implements View.OnClickListener {
    private AdvPresenter presenter;

    RetryClickListener2(AdvPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        AdvPresenter.openConfigurePage(presenter);
    }
}
