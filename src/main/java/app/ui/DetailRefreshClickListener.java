package app.ui;

import android.view.View;

final class DetailRefreshClickListener implements View.OnClickListener {
    private DialogHost2 owner;

    DetailRefreshClickListener(DialogHost2 fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.reloadData();
        DialogHost2.access$3800(this.owner);
    }
}
