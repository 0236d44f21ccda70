/*
 * Receives a loaded advertisement list for a HomeProductFragment; failures and errors are dropped
 * silently.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;

import java.util.ArrayList;

final class AdvListCallback implements AdvLoader.AdListCallback {
  private HomeProductFragment owner;

  AdvListCallback(HomeProductFragment owner) {
    this.owner = owner;
  }

  public final void onFailure(String code, String message) {}

  public final void onAdsLoaded(ArrayList<AdvItemBean> items) {
    // The list is stored before message 1000 is sent, so whatever handles that message reads the
    // new items.
    this.owner.advItems = items;
    this.owner.recommendCallback.sendEmptyMessage(1000);
  }

  public final void onError(String message) {}
}
