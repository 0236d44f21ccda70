/*
 * Click handler on ModifyPasswordSuccessFragment: it reports a page view, then either finishes the
 * host activity for type "find_login_password" or, for any other type, starts MainActivity with
 * flag "relogin".
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ReloginClickListener implements View.OnClickListener {
    private ModifyPasswordSuccessFragment host;

    ReloginClickListener(ModifyPasswordSuccessFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        this.host.reportPageView();
        if ("find_login_password".equals(this.host.type)) {
            ((Activity) this.host.context).finish();
            return;
        }
        Intent intent = new Intent(this.host.context, MainActivity.class);
        intent.putExtra("flag", "relogin");
        this.host.context.startActivity(intent);
    }

}
