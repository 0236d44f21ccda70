/*
 * Supplies the "imei" key from the telephony service's device id. It reads it only when
 * DeviceIds.hasPermission reports READ_PHONE_STATE, and otherwise returns null.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.telephony.TelephonyManager;

public final class ImeiProvider extends Snackbar.iF {

	private Context context;

	public ImeiProvider(Context ctx) {
		super("imei");
		this.context = ctx;
	}

	@Override
	public final String ʼ() {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService("phone");
		String imei = null;
		// Any exception is swallowed and leaves imei null.
		try {

			if (DeviceIds.hasPermission(context,
					Manifest.permission.READ_PHONE_STATE)) {
				imei = tm.getDeviceId();
			}
		} catch (Exception ex) {
		}
		return imei;
	}

}
