package app.ui;

import android.view.View;

final class SubmitClickListener2 implements View.OnClickListener {
    private AdvPresenter presenter;

    SubmitClickListener2(AdvPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        AdvPresenter.openUserCenter(presenter);

    }

}
