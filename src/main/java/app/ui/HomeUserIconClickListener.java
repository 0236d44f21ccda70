package app.ui;

import android.view.View;

final class HomeUserIconClickListener implements View.OnClickListener {
    private AdvPresenter presenter;

    HomeUserIconClickListener(AdvPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        AdvPresenter.openUserCenter(presenter);

    }

}
