/*
 * Takes a customer info result for the bank card success fragment and stores it as the session of
 * that fragment's user manager; errors and failures do nothing.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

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
  public final void onParcel(CustomerInfoBean result) {
    this.owner.userManager.session = result;
  }
}
