package app.ui;

import android.content.Intent;
import android.view.View;

final class OpenActivityListener implements View.OnClickListener {
	
	private ProgressHost owner;
	private Dialog2 dialog;
	
	OpenActivityListener(ProgressHost owner, Dialog2 dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Progress and the dialog close first, then LoginActivity3 starts from the host activity.
		owner.hideProgress();
		dialog.dismiss();
		
		Intent intent = new Intent(owner.hostActivity, LoginActivity3.class);
		owner.startActivity(intent);
	}

}
