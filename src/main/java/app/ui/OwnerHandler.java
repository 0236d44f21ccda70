/*
 * Handler bound to a ProgressWheel; it handles messages on the looper of the thread that created
 * it, switching on what.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class OwnerHandler extends Handler {
	private ProgressWheel owner;
	
	OwnerHandler(ProgressWheel owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				ProgressWheel.ProgressListener part = owner.progressListener;
				break;
			case 2:
			default:
				break;
		}
	}
}
