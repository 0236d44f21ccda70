/*
 * Click handler for a dialog button: it calls reportPageView on the fragment, dismisses the
 * dialog, then starts MainActivity using the fragment's context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class OpenActivityListener implements View.OnClickListener {
	
	private SettingLoginPasswordFragment owner;
	private CustomDialog dialog;
	
	OpenActivityListener(SettingLoginPasswordFragment owner, CustomDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.reportPageView();
		dialog.dismiss();
		
		Intent intent = new Intent(owner.context, MainActivity.class);
		owner.startActivity(intent);
	}

}
