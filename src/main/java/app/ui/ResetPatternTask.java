/*
 * Returns the gesture pattern view to an idle state. It clears the drawn cells and their states,
 * sets Correct mode, redraws, and then accepts input again.
 */
package app.ui;

import com.selrania.zhaozhaolicai.widget.LockPatternView;

/**
 * 重设图案
 */
final class ResetPatternTask implements Runnable {

    private GesturePasswordActivity host;
    ResetPatternTask(GesturePasswordActivity host) {

        this.host = host;
    }

    @Override
    public final void run() {

        LockPatternView view = host.patternView;
        view.patternCells.clear();
        view.clearCellStates();
        view.displayMode = LockPatternView.DisplayMode.Correct;
        // invalidate is needed so the cleared pattern is drawn again on screen.
        view.invalidate();
        host.patternView.inputEnabled = true;
    }
}
