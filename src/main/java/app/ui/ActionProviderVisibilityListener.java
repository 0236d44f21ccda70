/*
 * Whatever visibility the action provider reports, this listener sets visibleFlag on the holder's
 * MenuController and then calls update(true) on it.
 */
package app.ui;

import android.support.v4.view.ActionProvider;

final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    final ActionProviderHolder menuHolder;

    ActionProviderVisibilityListener(ActionProviderHolder menuHolder) {
        this.menuHolder = menuHolder;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        MenuController menuController = menuHolder.menuController;
        menuController.visibleFlag = true;
        menuController.update(true);
    }
}
