/*
 * Supplies the "idfa" key from u.aly.bh.ˋ, turning null into an empty string so it never returns
 * null.
 */
package app.ui;

import android.content.Context;
import android.support.design.widget.Snackbar;

public final class IdfaProvider extends Snackbar.iF {
	private Context context;

	public IdfaProvider(Context ctx) {
		super("idfa");
		this.context = ctx;
	}

	@Override
	public final String ʼ() {

		String adid = u.aly.bh.ˋ(this.context);
		if (adid == null)
			adid = "";

		return adid;
	}

}
