package app.ui;

import android.view.View;

final class RetryClickListener2 implements View.OnClickListener {
    private HomeFragment presenter;

    RetryClickListener2(HomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // Every click retries loading; nothing here prevents overlapping retries.
        presenter.retryLoading();
    }
}
