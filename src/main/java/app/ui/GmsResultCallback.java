package app.ui;

import com.google.android.gms.internal.zzrx;

final class GmsResultCallback implements AdvLoader.ParcelCallback {
  private AddBankcardSuccessFragment owner;

  GmsResultCallback(AddBankcardSuccessFragment addBankcardSuccessFragment) {
    this.owner = addBankcardSuccessFragment;
  }

  @Override
  public final void onError(String err) {}

  @Override
  public final void onFailure(String code, String msg) {}

  @Override
  public final void onParcel(zzrx result) {
    // Only the result is kept, on owner.userManager. Errors and failures are ignored.
    this.owner.userManager.session = result;
  }
}
