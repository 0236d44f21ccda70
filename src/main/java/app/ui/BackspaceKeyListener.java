/*
 * Key listener that swallows only the key-down of the delete key; every other event, including the
 * key-up of delete, returns false and gets normal handling.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

final class BackspaceKeyListener implements View.OnKeyListener {

	private InputController controller;

	BackspaceKeyListener(InputController controller) {
		this.controller = controller;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// Consume presses of the delete key.
		return event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_DEL;
	}
}
