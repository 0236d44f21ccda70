/*
 * Supplies the "mac" key from DeviceIds.getMac, returning null if that call throws.
 */
package app.ui;

import android.content.Context;
import android.support.design.widget.Snackbar;

public final class MacProvider extends Snackbar.iF {

	private Context context;

	public MacProvider(Context ctx) {
		super("mac");
		this.context = ctx;
	}

	@Override
	public final String ʼ() {
		String mac = null;
		try {

			mac = DeviceIds.getMac(context);
		} catch (Exception ex) {
		}
		return mac;
	}

}
