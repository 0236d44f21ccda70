/*
 * Supplies the "serial" key from Build.SERIAL.
 */
package app.ui;

import android.os.Build;
import android.support.design.widget.Snackbar;

public final class SerialProvider extends Snackbar.iF {

	public SerialProvider() {
		super("serial");
	}

	@Override
	public final String ʼ() {

		String serial = null;
		// Build.SERIAL exists from API level 9; older platforms get null.
		if (android.os.Build.VERSION.SDK_INT >= 9) {
			serial = Build.SERIAL;
		}
		return serial;
	}

}
