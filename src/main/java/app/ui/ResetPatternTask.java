package app.ui;

import com.selrania.zhaozhaolicai.widget.LockPatternView;

/**
 * 重设图案
 */
final class ResetPatternTask implements Runnable {

    private LockSetupActivity host;
    ResetPatternTask(LockSetupActivity host) {

        this.host = host;
    }

    @Override
    public final void run() {

        LockPatternView view = host.patternView;
        view.cells.clear();
        view.resetPattern();
        view.displayMode = LockPatternView.DisplayMode.Correct;
        view.invalidate();
        host.patternView.inputEnabled = true;
    }
}
