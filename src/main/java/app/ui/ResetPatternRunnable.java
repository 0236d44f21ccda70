/*
 * Resets a GesturePasswordActivity's pattern view to an empty, redrawn state and re-enables input.
 */
package app.ui;

import com.selrania.zhaozhaolicai.widget.LockPatternView;

// Clear the pattern.
final class ResetPatternRunnable implements Runnable {

	private GesturePasswordActivity holder;

	ResetPatternRunnable(GesturePasswordActivity holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		final LockPatternView patternView = this.holder.patternView;
		// Cells and their states are cleared and the mode set to Correct before invalidate, so the
		// redraw shows an empty pattern.
		patternView.patternCells.clear();
		patternView.clearCellStates();
		patternView.displayMode = LockPatternView.DisplayMode.Correct;
		patternView.invalidate();

		// Make it possible to attempt again.
		this.holder.patternView.inputEnabled = true;
	}
}
