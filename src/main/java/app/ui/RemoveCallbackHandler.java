/*
 * For message 0, removes every pending handler callback and message tied to the record in msg.obj,
 * under the SnackbarController's lock, but only while the record's host reference still returns a
 * host.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class RemoveCallbackHandler implements Handler.Callback {
	final SnackbarController owner;

	RemoveCallbackHandler(SnackbarController paramSnackbarManager) {
		this.owner = paramSnackbarManager;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		boolean flag = true;
		switch (msg.what) {
		default:
			flag = false;
			break;
		// Returning true marks message 0 as handled; other codes return false so the Handler's own
		// handleMessage still runs.
		case 0:
			SnackbarController snackbarManager = owner;
			SnackbarController.Record record = (SnackbarController.Record) msg.obj;
			synchronized (snackbarManager.lock) {
				if (record != null) {
					SnackbarController.SnackbarHost localSnackbarHost = (SnackbarController.SnackbarHost) record.anchorRef
							.get();
					if (localSnackbarHost != null) {
						snackbarManager.handler.removeCallbacksAndMessages(record);
					}
				}
			}
		}
		return flag;
	}
}
