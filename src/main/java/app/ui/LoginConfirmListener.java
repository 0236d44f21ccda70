/*
 * On confirm, this listener reports a page view and dismisses the fragment's dialog. It then
 * starts LoginActivity2, built from the fragment's context, with the "flag" extra set to
 * "login_invalid".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class LoginConfirmListener implements View.OnClickListener {
    private BaseFragment dialog;

    LoginConfirmListener(BaseFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.reportPageView();
        ((BaseFragment)this.dialog).dialog.dismiss();
        Intent intent = new Intent(this.dialog.context, LoginActivity2.class);
        intent.putExtra("flag", "login_invalid");
        this.dialog.startActivity(intent);
    }
}
