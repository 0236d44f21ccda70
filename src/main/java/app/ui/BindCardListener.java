/*
 * Dismisses the dialog it was built with, then starts MainActivity from the fragment's context.
 * The string extra flag, set to bind_bankcard, is the only data passed along.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

/** Right button of the "registered" dialog: on to binding a bank card from the main screen. */
final class BindCardListener implements View.OnClickListener {
    private SettingLoginPasswordFragment owner;
    private CustomDialog dialog;

    BindCardListener(SettingLoginPasswordFragment owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(owner.context, MainActivity.class);
        intent.putExtra("flag", "bind_bankcard");
        owner.startActivity(intent);
    }
}
