package app.ui;

import android.view.View;

/**
 * Every click opens settings through the stored presenter.
 */
final class SettingsClickListener implements View.OnClickListener {
    private AdvPresenter object;

    SettingsClickListener(AdvPresenter advPresenter) {
        this.object = advPresenter;
    }

    @Override
    public final void onClick(View view) {
        AdvPresenter.openMessages(this.object);
    }
}
