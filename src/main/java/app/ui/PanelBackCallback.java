/*
 * Handles back and cancel steps for a panel by delegating to a PanelController.
 */
package app.ui;

import android.widget.FrameLayout;

final class PanelBackCallback extends Panel.Callback {
    final PanelController panel;

    PanelBackCallback(PanelController panelController, FrameLayout frameLayout) {
        super(frameLayout);
        this.panel = panelController;
    }

    @Override
    public final Panel getPanel() {
        return this.panel.getPanel();
    }

    @Override
    protected final boolean onBackStep() {
        PanelController panelController = this.panel;
        // This runs only when the panel is hidden and a show is pending: visible is cleared and
        // the pending panel is shown. The back step is consumed either way.
        if (!(panelController.getPanel().isShowing() || !panelController.pendingShow)) {
            panelController.visible = false;
            panelController.show(panelController.pendingPanel);
        }
        return true;
    }

    @Override
    protected final boolean onCancel() {
        this.panel.dismiss();
        return true;
    }
}
