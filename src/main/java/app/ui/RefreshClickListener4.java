package app.ui;

import android.view.View;

final class RefreshClickListener4 implements View.OnClickListener {
    private HomeFragment presenter;

    RefreshClickListener4(HomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // Every click starts a full reload; repeated taps are not filtered here.
        presenter.reloadHomeData();
    }
}
