package app.ui;

import android.view.View;

final class ConfirmClickListener5 implements View.OnClickListener {
	
	private BaseActivityController owner;
	
	ConfirmClickListener5(BaseActivityController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Inputs are cleared first, so saveInputPassword sees the value left after clearing.
		owner.clearInputs();
		BaseActivityController.saveInputPassword(owner.inputPassword);
		((HostActivity) owner.hostActivity).onPageHidden();
	}

}
