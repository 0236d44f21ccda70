package app.ui;

import android.view.View;

final class ActionClickListener3 implements View.OnClickListener {
    private AssetsFragment host;

    ActionClickListener3(AssetsFragment host2) {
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
