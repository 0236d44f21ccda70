/*
 * Click handler that always reports a page view first. It then opens the user center when the
 * fragment's accountManager holds a session, or calls requestCategories when it does not.
 */
package app.ui;

import android.view.View;

final class AssetsUserIconClickListener implements View.OnClickListener {
    private AssetsFragment host;

    AssetsUserIconClickListener(AssetsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.reportPageView();
        if (this.host.accountManager.session != null) {
            AssetsFragment.openUserCenter(this.host);
        } else {
            this.host.requestCategories();
        }
    }
}
