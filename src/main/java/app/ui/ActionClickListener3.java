package app.ui;

import android.view.View;

final class ActionClickListener3 implements View.OnClickListener {
    private DialogHost2 host;

    ActionClickListener3(DialogHost2 host2) {
        this.host = host2;
    }

    @Override
    public final void onClick(View view) {
        this.host.hideKeyboard();
        if (this.host.accountManager.session != null) {
            this.host.refreshAssets();
        } else {
            this.host.requestCategories();
        }
    }
}
