package app.ui;

import android.view.View;

final class SubmitClickListener2 implements View.OnClickListener {
    private HomeFragment presenter;

    SubmitClickListener2(HomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // Whether a session token exists decides the path: reload after login, or a plain content
        // load.
        if (this.presenter.userSession.token != null) {
            presenter.reloadAfterLogin();
        } else {
            presenter.loadHomeContent();
        }

    }

}
