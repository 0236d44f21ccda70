/*
 * Click listener that finishes the given action mode on any click; the owner bar is stored but not
 * used by onClick.
 */
package app.ui;

import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
    final ActionBarView owner;
    final ActionModeBase action;

    ActionClickListener2(ActionBarView owner, ActionModeBase action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.finish();
    }
}
