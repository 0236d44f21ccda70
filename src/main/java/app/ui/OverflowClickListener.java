/*
 * Reports a click on the owner's overflow anchor to its callback as menu item 0, with a MenuAction
 * built once from the anchor's context and menu.
 */
package app.ui;

import android.view.View;

final class OverflowClickListener implements View.OnClickListener {
    final PopupMenuHolder owner;
    final MenuAction menuAction;

    OverflowClickListener(PopupMenuHolder owner) {
        this.owner = owner;
        this.menuAction = new MenuAction(owner.anchor.getContext(), owner.menu);
    }

    @Override
    public final void onClick(View view) {
        // The callback and enabled flag are read on each click, so later changes to the owner take
        // effect.
        if (this.owner.callback != null && this.owner.enabled) {
            this.owner.callback.onMenuItemSelected(0, this.menuAction);
        }
    }
}
