/*
 * Keeps a panel's layout in step with the panel's visibility on each global layout pass. Nothing
 * happens until the controller is ready. A hidden panel hides the layout. A shown panel shows it
 * and reports true to subUiListener, if one is set.
 */
package app.ui;

import android.view.ViewTreeObserver;

final class VisibilityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PanelController panel;

    VisibilityLayoutListener(PanelController panelController) {
        panel = panelController;
    }

    @Override
    public final void onGlobalLayout() {
        if (!panel.getController().isReady()) {
            return;
        }
        if (!panel.isShown()) {
            panel.getController().hideLayout();
            return;
        }
        panel.getController().showLayout();
        if (panel.subUiListener != null) {
            panel.subUiListener.subUiVisibilityChanged(true);
        }
    }
}
