/*
 * Callback that forwards each onAction call to the owning VerifyBankcardFragment's onInit.
 */
package app.ui;

final class DelegatingCallback implements ActionListenerHost.Callback {

	private VerifyBankcardFragment owner;

	DelegatingCallback(VerifyBankcardFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onAction() {
		this.owner.onInit();
	}
}
